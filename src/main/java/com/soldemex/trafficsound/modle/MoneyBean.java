/*
 * Adds a money amount, kept as a String, to BaseBean; the no-arg constructor leaves it null.
 */
package com.soldemex.trafficsound.modle;

public class MoneyBean extends BaseBean {

    private String money;

    public MoneyBean(String money) {
        this.money = money;
    }

    public MoneyBean() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
