/*
 * Carries one transaction record as a flat set of string fields: customer data, trade data,
 * product data and a cellphone value, each with a plain getter and setter. Several coded values
 * come with a matching description field, such as tradeState with tradeStateDesc and productType
 * with productTypedesc. The two fields of each pair are set on their own, so nothing keeps them
 * consistent. Amounts, rates and dates are also stored as text, with no parsing, validation or
 * defaults; any field left unset reads as null.
 */
package com.alveren.standardwealth.bean;

public class TransactionResponseBean {

    /**
     * Field declarations are split into two blocks, with the accessors for investmentTimelimitDesc
     * and tid placed between them; the order has no effect on behaviour.
     */
    private String appointOid;
    private String custClass;
    private String custClassName;
    private String custId;
    private String custName;
    private String custType;
    private String productId;
    private String tradeCode;
    private String tradeType;
    /**
     * The amount is text, so a caller must parse it before any arithmetic; a blank or malformed
     * value is not rejected here.
     */
    private String tradeAmount;
    private String tradeState;
    /**
     * Date values are kept exactly as received, in whatever format the sender used, and none of
     * them is converted to a date type.
     */
    private String effectDate;
    private String tid;
    private String productName;
    private String investmentTimelimit;
    private String investmentTimelimitDesc;

	/**
	 * The description is independent of investmentTimelimit, so updating the code does not refresh
	 * this text.
	 */
	public String getInvestmentTimelimitDesc() {
		return investmentTimelimitDesc;
	}

	public void setInvestmentTimelimitDesc(String investmentTimelimitDesc) {
		this.investmentTimelimitDesc = investmentTimelimitDesc;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * The second block holds the product source, type, rate, dates and state, with their
	 * description fields and a cellphone value.
	 */
	private String productSource;
    private String productSourcedesc;
    private String productType;
    private String productTypedesc;
    /**
     * The rate is also text, so its precision and format are whatever the sender supplied.
     */
    private String productRate;
    private String cellphone;
    private String productStartdate;
    private String productEnddate;
    private String productState;
    private String productStateDesc;
    private String transmeyDate;
    /**
     * These two descriptions pair with tradeState and tradeType above, and each setter changes
     * only its own field.
     */
    private String tradeStateDesc;
    private String tradeTypeDesc;
	/**
	 * Customer fields are grouped from here; custClass has a separate custClassName rather than a
	 * Desc suffix.
	 */
	public String getCustName() {
		return custName;
	}



	public void setCustName(String custName) {
		this.custName = custName;
	}



	public String getCustId() {
		return custId;
	}



	public void setCustId(String custId) {
		this.custId = custId;
	}



	public String getCustType() {
		return custType;
	}



	public void setCustType(String custType) {
		this.custType = custType;
	}



	public String getCustClass() {
		return custClass;
	}



	public void setCustClass(String custClass) {
		this.custClass = custClass;
	}



	public String getCustClassName() {
		return custClassName;
	}



	public void setCustClassName(String custClassName) {
		this.custClassName = custClassName;
	}



	public String getProductId() {
		return productId;
	}



	public void setProductId(String productId) {
		this.productId = productId;
	}



	public String getTradeCode() {
		return tradeCode;
	}



	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}



	public String getTradeType() {
		return tradeType;
	}



	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}



	public String getTradeAmount() {
		return tradeAmount;
	}



	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}



	public String getTradeState() {
		return tradeState;
	}



	public void setTradeState(String tradeState) {
		this.tradeState = tradeState;
	}



	/**
	 * Setting tradeStateDesc does not touch tradeState, so a caller who changes one should set the
	 * other to keep them matched.
	 */
	public String getTradeStateDesc() {
		return tradeStateDesc;
	}



	public void setTradeStateDesc(String tradeStateDesc) {
		this.tradeStateDesc = tradeStateDesc;
	}



	public String getTradeTypeDesc() {
		return tradeTypeDesc;
	}



	public void setTradeTypeDesc(String tradeTypeDesc) {
		this.tradeTypeDesc = tradeTypeDesc;
	}


    

    /**
     * From here the accessors use space indentation, which is purely formatting.
     */
    public String getAppointOid() {
        return appointOid;
    }

    public void setAppointOid(String appointOid) {
        this.appointOid = appointOid;
    }




    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }



    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getInvestmentTimelimit() {
        return investmentTimelimit;
    }

    public void setInvestmentTimelimit(String investmentTimelimit) {
        this.investmentTimelimit = investmentTimelimit;
    }

    public String getProductSource() {
        return productSource;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public String getProductSourcedesc() {
        return productSourcedesc;
    }

    public void setProductSourcedesc(String productSourcedesc) {
        this.productSourcedesc = productSourcedesc;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductTypedesc() {
        return productTypedesc;
    }

    public void setProductTypedesc(String productTypedesc) {
        this.productTypedesc = productTypedesc;
    }

    public String getProductRate() {
        return productRate;
    }

    public void setProductRate(String productRate) {
        this.productRate = productRate;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getProductStartdate() {
        return productStartdate;
    }

    public void setProductStartdate(String productStartdate) {
        this.productStartdate = productStartdate;
    }

    public String getProductEnddate() {
        return productEnddate;
    }

    public void setProductEnddate(String productEnddate) {
        this.productEnddate = productEnddate;
    }

    public String getProductState() {
        return productState;
    }

    public void setProductState(String productState) {
        this.productState = productState;
    }

    public String getProductStateDesc() {
        return productStateDesc;
    }

    public void setProductStateDesc(String productStateDesc) {
        this.productStateDesc = productStateDesc;
    }

    public String getTransmeyDate() {
        return transmeyDate;
    }

    public void setTransmeyDate(String transmeyDate) {
        this.transmeyDate = transmeyDate;
    }
}
