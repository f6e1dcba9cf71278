/*
 * Materials that can soil clothing.
 */
package jalsarex.model.items;

public enum MaterialEn {
    BEER, METAL
} // MaterialEn
