/*
 * Predicate that decides whether a value read for a config key is acceptable.
 */
package me.lanmezo.reputation.config;

interface KeyValidate<T> {

    boolean validate(T value);

}
