/*
 * Stand-in for the command framework's annotation CatchUnknown (relocated; not the real library):
 * the method called for an unknown subcommand.
 */
package me.lanmezo.reputation.acf.commands.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CatchUnknown {
}
