/*
 * Makes items by name.
 */
package jalsarex.factory;

import jalsarex.model.items.Item;

public interface FactoryIf {
    Item create(String name);
} // FactoryIf
