package com.dravadex.yunduoketang.view.bean;

/**
 * A balance choice of the pay page: use all of it (up to integralMaxUse yuan) or type an amount.
 */
public class PayBalanceInfoBean {

    private String itemName;
    private double integralMaxUse;
    private boolean input;
    private double inputValue;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getIntegralMaxUse() {
        return integralMaxUse;
    }

    public void setIntegralMaxUse(double integralMaxUse) {
        this.integralMaxUse = integralMaxUse;
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public double getInputValue() {
        return inputValue;
    }

    public void setInputValue(double inputValue) {
        this.inputValue = inputValue;
    }
}
