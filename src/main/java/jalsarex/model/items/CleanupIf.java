/*
 * Something that drops its junk when told.
 */
package jalsarex.model.items;

public interface CleanupIf {
    void cleanup();
} // CleanupIf
