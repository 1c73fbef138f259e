package com.dravadex.yunduoketang.view.bean;

/**
 * A points choice of the pay page: use all of them (up to integralMaxUse) or type a number.
 */
public class PayIntegralsBean {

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
