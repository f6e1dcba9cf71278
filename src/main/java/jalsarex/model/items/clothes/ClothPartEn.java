/*
 * Body parts that clothing covers.
 */
package jalsarex.model.items.clothes;

public enum ClothPartEn {
    CHEST
} // ClothPartEn
