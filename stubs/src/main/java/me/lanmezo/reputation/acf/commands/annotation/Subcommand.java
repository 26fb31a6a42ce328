/*
 * Stand-in for the command framework's annotation Subcommand (relocated; not the real library): the
 * first argument that calls the method, in any case.
 */
package me.lanmezo.reputation.acf.commands.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subcommand {
    String value();
}
