/*
 * Stand-in for the command framework's annotation Default (relocated; not the real library): the
 * method called with no argument.
 */
package me.lanmezo.reputation.acf.commands.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Default {
}
