/*
 * An amount of coins; as a container's purse it holds that container's money.
 */
package jalsarex.model.items;

import jalsarex.model.GameSpace;

public class Money extends Item {
    private int moneyM;

    public Money(final GameSpace space) {
        super(space);
        setName("purse");
        setDesc("A purse for coins.");
    }

    public int getMoney() {
        return moneyM;
    }

    public void setMoney(final int coins) {
        moneyM = coins;
    }

    public boolean isZero() {
        return moneyM == 0;
    }

    /**
     * Move all of this money into another.
     *
     * @param to receiver
     */
    public void transfer(final Money to) {
        to.moneyM += moneyM;
        moneyM = 0;
    }

    /**
     * Spend up to an amount of this money.
     *
     * @param coins amount wanted
     * @param money set to the amount taken
     */
    public void spend(final int coins, final Money money) {
        final int taken = Math.min(coins, moneyM);
        moneyM -= taken;
        money.setMoney(taken);
    }
} // Money
