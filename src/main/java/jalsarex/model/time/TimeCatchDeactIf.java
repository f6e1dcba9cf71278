/*
 * Something that is deactivated when the player leaves and caught up when the player returns.
 */
package jalsarex.model.time;

public interface TimeCatchDeactIf extends TimeCatchIf {
    void deactivate();
} // TimeCatchDeactIf
