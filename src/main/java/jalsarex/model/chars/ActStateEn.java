/*
 * Whether a person can act.
 */
package jalsarex.model.chars;

public enum ActStateEn {
    AWAKE, UNCONSCIOUS
} // ActStateEn
