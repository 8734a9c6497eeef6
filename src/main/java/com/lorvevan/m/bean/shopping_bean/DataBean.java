/*
 * Holds one goods line item: identifiers, prices kept as Strings, spec name and type, quantity,
 * company id, service fee and a selected stock count. Every member is a plain getter or setter
 * with no validation or computation. An instance is either built empty and filled through setters,
 * or filled in one step by the 19-argument constructor. Built empty, num starts at 1, companyId at
 * 0, serviceFee at 0.0 and every String at null.
 */
package com.lorvevan.m.bean.shopping_bean;

public class DataBean
{
	/**
	 * The default of 1 applies only to the no-argument constructor. The full constructor
	 * overwrites it with its argument, and nothing checks the range, so 0 or a negative count is
	 * kept as given.
	 */
	private int num =1;
	private int companyId;
	/**
	 * All prices in this class are Strings, so any sum or comparison needs parsing by the caller,
	 * and an empty or non-numeric value is stored unchanged.
	 */
	private String marketPrice;//市场价
	private String goodsDetails;
	private String specsName;//规格描述
	private String rushtobyPrice;//抢夺
	private String goodsId;
	private String goodsPrice;
	private String partyName;
	private String goodsMainImgurl;
	private String specsId;
	private String patryType;
	private String wareQD;
	private String goodsName;
	private String lable;
	private String markForSale;
	/**
	 * Unlike the prices, the fee is numeric and starts at 0.0 when no value is given.
	 */
	private double serviceFee;

	/**
	 * This reads checkStockCount, which is declared further down. Java allows a method body to use
	 * a field declared later in the class.
	 */
	public String getCheckStockCount() {
		return checkStockCount;
	}

	public void setCheckStockCount(String checkStockCount) {
		this.checkStockCount = checkStockCount;
	}

	//已选库存数量
	private String checkStockCount;

	public double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(double serviceFee) {
		this.serviceFee = serviceFee;
	}

	private String specsType;

	/**
	 * The explicit super() only calls Object's constructor, so field defaults come from the
	 * initializers above.
	 */
	public DataBean()
	{
		super();
	}

	/**
	 * The parameter order differs from the field order, and many neighbouring parameters are
	 * Strings. Swapping two of them still compiles and silently stores each value in the wrong
	 * field.
	 */
	public DataBean(String marketPrice, String goodsDetails, String rushtobyPrice, String goodsId,
			String goodsPrice, String partyName, String goodsMainImgurl, String specsId, String patryType,
			String wareQD, String goodsName,int num,String lable ,int companyId,String specsName,String specsType,String markForSale,
					double serviceFee,String checkStockCount)
	{
		this.marketPrice=marketPrice;
		this.goodsDetails=goodsDetails;
		this.rushtobyPrice=rushtobyPrice;
		this.goodsId=goodsId;
		this.goodsPrice=goodsPrice;
		this.partyName=partyName;
		this.goodsMainImgurl=goodsMainImgurl;
		this.specsId=specsId;
		this.patryType=patryType;
		this.wareQD=wareQD;
		this.goodsName=goodsName;
		this.num=num;
		this.lable=lable;
		this.companyId=companyId;
		this.specsName=specsName;
		this.specsType=specsType;
		this.markForSale=markForSale;
		this.serviceFee=serviceFee;
		this.checkStockCount=checkStockCount;
	}

	public String getMarketPrice()
	{
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice)
	{
		this.marketPrice = marketPrice;
	}

	public String getGoodsDetails()
	{
		return goodsDetails;
	}

	public void setGoodsDetails(String goodsDetails)
	{
		this.goodsDetails = goodsDetails;
	}

	public String getRushtobyPrice()
	{
		return rushtobyPrice;
	}

	public void setRushtobyPrice(String rushtobyPrice)
	{
		this.rushtobyPrice = rushtobyPrice;
	}

	public String getGoodsId()
	{
		return goodsId;
	}

	public void setGoodsId(String goodsId)
	{
		this.goodsId = goodsId;
	}

	public String getGoodsPrice()
	{
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice)
	{
		this.goodsPrice = goodsPrice;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public String getGoodsMainImgurl()
	{
		return goodsMainImgurl;
	}

	public void setGoodsMainImgurl(String goodsMainImgurl)
	{
		this.goodsMainImgurl = goodsMainImgurl;
	}

	public String getSpecsId()
	{
		return specsId;
	}

	public void setSpecsId(String specsId)
	{
		this.specsId = specsId;
	}

	public String getPatryType()
	{
		return patryType;
	}

	public void setPatryType(String patryType)
	{
		this.patryType = patryType;
	}

	public String getWareQD()
	{
		return wareQD;
	}

	public void setWareQD(String wareQD)
	{
		this.wareQD = wareQD;
	}

	public String getGoodsName()
	{
		return goodsName;
	}

	public void setGoodsName(String goodsName)
	{
		this.goodsName = goodsName;
	}

	public int getNum()
	{
		return num;
	}

	/**
	 * No bounds check is made, so this accepts 0 or a negative value just as the constructor does.
	 */
	public void setNum(int num)
	{
		this.num = num;
	}

	public String getLable()
	{
		return lable;
	}

	public void setLable(String lable)
	{
		this.lable = lable;
	}

	public int getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(int companyId)
	{
		this.companyId = companyId;
	}

	public String getSpecsName()
	{
		return specsName;
	}

	public void setSpecsName(String specsName)
	{
		this.specsName = specsName;
	}

	public String getSpecsType()
	{
		return specsType;
	}

	public void setSpecsType(String specsType)
	{
		this.specsType = specsType;
	}
	public String getMarkForSale()
	{
		return markForSale;
	}

	public void setMarkForSale(String markForSale)
	{
		this.markForSale = markForSale;
	}

}
