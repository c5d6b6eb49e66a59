/*
 * Carries the fields of one vend result, such as customer, meter, token, units and the individual
 * charges, as a mutable bean whose getters and setters store and return each String unchanged. No
 * method derives one field from another, so totalAmount and TotalTax hold only what a caller put
 * in, not sums of the charge fields. Fields start as null and can be set in any order.
 */
package com.evronix.ceven;

public class VendModel {
    /**
     * These fields have no access modifier, so any class in com.evronix.ceven can read or write
     * them directly without going through the setters. All twenty are Strings, including the
     * amounts, units and date, so no numeric or date conversion happens here.
     */
    String status, customerName, meterNo, rescode, stdTokenTax, stdTokenAmt, units,
    token, stdTokenRctNum, date, totalAmount, REPCharge, MonthlyFC, ERC_Charge, TotalTax,
    FuelIndexCharge, InflationAdjustment, ForexCharge, msg, ref;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getRescode() {
        return rescode;
    }

    public void setRescode(String rescode) {
        this.rescode = rescode;
    }

    public String getStdTokenTax() {
        return stdTokenTax;
    }

    public void setStdTokenTax(String stdTokenTax) {
        this.stdTokenTax = stdTokenTax;
    }

    public String getStdTokenAmt() {
        return stdTokenAmt;
    }

    public void setStdTokenAmt(String stdTokenAmt) {
        this.stdTokenAmt = stdTokenAmt;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStdTokenRctNum() {
        return stdTokenRctNum;
    }

    public void setStdTokenRctNum(String stdTokenRctNum) {
        this.stdTokenRctNum = stdTokenRctNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getREPCharge() {
        return REPCharge;
    }

    /**
     * The parameter has exactly the field's name, so this. is required here; a bare REPCharge =
     * REPCharge would assign the parameter to itself and leave the field null.
     */
    public void setREPCharge(String REPCharge) {
        this.REPCharge = REPCharge;
    }

    public String getMonthlyFC() {
        return MonthlyFC;
    }

    /**
     * Java names are case-sensitive, so the lower-case parameter monthlyFC does not hide the field
     * MonthlyFC, and the assignment reaches the field without this. The same holds for the
     * TotalTax, FuelIndexCharge, InflationAdjustment and ForexCharge setters.
     */
    public void setMonthlyFC(String monthlyFC) {
        MonthlyFC = monthlyFC;
    }

    public String getERC_Charge() {
        return ERC_Charge;
    }

    public void setERC_Charge(String ERC_Charge) {
        this.ERC_Charge = ERC_Charge;
    }

    public String getTotalTax() {
        return TotalTax;
    }

    public void setTotalTax(String totalTax) {
        TotalTax = totalTax;
    }

    public String getFuelIndexCharge() {
        return FuelIndexCharge;
    }

    public void setFuelIndexCharge(String fuelIndexCharge) {
        FuelIndexCharge = fuelIndexCharge;
    }

    public String getInflationAdjustment() {
        return InflationAdjustment;
    }

    public void setInflationAdjustment(String inflationAdjustment) {
        InflationAdjustment = inflationAdjustment;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getForexCharge() {
        return ForexCharge;
    }

    public void setForexCharge(String forexCharge) {
        ForexCharge = forexCharge;
    }
}
