/*
 * Stand-in for the command framework's annotation CommandAlias (relocated; not the real library):
 * the command's name, on the command class.
 */
package me.lanmezo.reputation.acf.commands.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandAlias {
    String value();
}
