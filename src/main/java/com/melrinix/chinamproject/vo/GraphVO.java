/*
 * Plain mutable holder for one graph's values: a name, four String values (x, drum, bean, heat),
 * three int colour fields, and four groups (CC, FC, SC, Eject). Each group is a String modeTime
 * plus int time, bean, drum and heat. It declares no constructor and does no validation, so unset
 * Strings stay null and unset ints stay 0 until a setter runs. Callers fill it through setters and
 * read it through getters, and toString renders every one of the 27 fields.
 */
package com.melrinix.chinamproject.vo;

/**
 * 그래프 정보 값들
 */
public class GraphVO {
	
	/**
	 * These are Strings rather than numbers, so any numeric parsing must happen in the code that
	 * reads them.
	 */
	private String graphName;
	private String xValue;
	private String drumValue;
	private String beanValue;
	private String heatValue;
	
	/**
	 * Nothing here limits the range, so any int is stored as given, and an unset field reads as 0.
	 */
	private int colorC;
	private int firstC;
	private int secondC;
	
	/**
	 * The same layout repeats for FC, SC and Eject. A new field needs its own accessor pair and
	 * its own hand-written entry in toString.
	 */
	private String modeTimeCC;
	private int ccTime;
	private int ccBean;
	private int ccDrum;
	private int ccHeat;
	
	/**
	 * FC group: modeTimeFC is a String label, and the four ints follow the same time, bean, drum,
	 * heat order as the CC group.
	 */
	private String modeTimeFC;
	private int fstTime;
	private int fstBean;
	private int fstDrum;
	private int fstHeat;
	
	private String modeTimeSC;
	private int scdTime;
	private int scdBean;
	private int scdDrum;
	private int scdHeat;
	
	/**
	 * Eject group: this is the last of the four, and toString prints it last.
	 */
	private String modeTimeEject;
	private int ejectTime;
	private int ejectBean;
	private int ejectDrum;
	private int ejectHeat;
	
	
	/**
	 * Builds the text by plain concatenation, so a null String field prints as null and ints print
	 * in decimal. heatValue appears under the label HeatValue, and any code matching this output
	 * must expect that spelling.
	 */
	@Override
	public String toString() {
		return "GraphVO [graphName=" + graphName + ", xValue=" + xValue
				+ ", drumValue=" + drumValue + ", beanValue=" + beanValue
				+ ", HeatValue=" + heatValue + ", colorC=" + colorC
				+ ", firstC=" + firstC + ", secondC=" + secondC
				+ ", modeTimeCC=" + modeTimeCC + ", ccTime=" + ccTime + ", ccBean=" + ccBean
				+ ", ccDrum=" + ccDrum + ", ccHeat=" + ccHeat
				+ ", modeTimeFC=" + modeTimeFC + ", fstTime=" + fstTime + ", fstBean=" + fstBean
				+ ", fstDrum=" +fstDrum + ", fstHeat=" + fstHeat
				+ ", modeTimeSC=" + modeTimeSC + ", scdTime=" + scdTime + ", scdBean=" + scdBean
				+ ", scdDrum=" +scdDrum + ", scdHeat=" + scdHeat
				+ ", modeTimeEject=" + modeTimeEject + ", ejectTime=" + ejectTime
				+ ", ejectBean=" + ejectBean + ", ejectDrum=" + ejectDrum
				+ ", ejectHeat=" + ejectHeat + "]";
	}
	
	public String getGraphName() {
		return graphName;
	}
	public void setGraphName(String graphName) {
		this.graphName = graphName;
	}
	/**
	 * The accessors keep a lowercase x after get and set, matching the field xValue, so reflection
	 * tools that derive property names from accessor names see this exact spelling.
	 */
	public String getxValue() {
		return xValue;
	}
	public void setxValue(String xValue) {
		this.xValue = xValue;
	}
	public String getDrumValue() {
		return drumValue;
	}
	public void setDrumValue(String drumValue) {
		this.drumValue = drumValue;
	}
	public String getBeanValue() {
		return beanValue;
	}
	public void setBeanValue(String beanValue) {
		this.beanValue = beanValue;
	}
	public String getHeatValue() {
		return heatValue;
	}
	public void setHeatValue(String heatValue) {
		this.heatValue = heatValue;
	}
	public int getColorC() {
		return colorC;
	}
	public void setColorC(int colorC) {
		this.colorC = colorC;
	}
	public int getFirstC() {
		return firstC;
	}
	public void setFirstC(int firstC) {
		this.firstC = firstC;
	}
	public int getSecondC() {
		return secondC;
	}
	public void setSecondC(int secondC) {
		this.secondC = secondC;
	}

	public String getModeTimeCC() {
		return modeTimeCC;
	}

	public void setModeTimeCC(String modeTimeCC) {
		this.modeTimeCC = modeTimeCC;
	}

	/**
	 * Time, bean, drum and heat setters in every group store the int unchanged, with no range
	 * check or conversion.
	 */
	public int getCcTime() {
		return ccTime;
	}

	public void setCcTime(int ccTime) {
		this.ccTime = ccTime;
	}

	public int getCcBean() {
		return ccBean;
	}

	public void setCcBean(int ccBean) {
		this.ccBean = ccBean;
	}

	public int getCcDrum() {
		return ccDrum;
	}

	public void setCcDrum(int ccDrum) {
		this.ccDrum = ccDrum;
	}

	public int getCcHeat() {
		return ccHeat;
	}

	public void setCcHeat(int ccHeat) {
		this.ccHeat = ccHeat;
	}

	public String getModeTimeFC() {
		return modeTimeFC;
	}

	public void setModeTimeFC(String modeTimeFC) {
		this.modeTimeFC = modeTimeFC;
	}

	public int getFstTime() {
		return fstTime;
	}

	public void setFstTime(int fstTime) {
		this.fstTime = fstTime;
	}

	public int getFstBean() {
		return fstBean;
	}

	public void setFstBean(int fstBean) {
		this.fstBean = fstBean;
	}

	public int getFstDrum() {
		return fstDrum;
	}

	public void setFstDrum(int fstDrum) {
		this.fstDrum = fstDrum;
	}

	public int getFstHeat() {
		return fstHeat;
	}

	public void setFstHeat(int fstHeat) {
		this.fstHeat = fstHeat;
	}

	public String getModeTimeSC() {
		return modeTimeSC;
	}

	public void setModeTimeSC(String modeTimeSC) {
		this.modeTimeSC = modeTimeSC;
	}

	public int getScdTime() {
		return scdTime;
	}

	public void setScdTime(int scdTime) {
		this.scdTime = scdTime;
	}

	public int getScdBean() {
		return scdBean;
	}

	public void setScdBean(int scdBean) {
		this.scdBean = scdBean;
	}

	public int getScdDrum() {
		return scdDrum;
	}

	public void setScdDrum(int scdDrum) {
		this.scdDrum = scdDrum;
	}

	public int getScdHeat() {
		return scdHeat;
	}

	public void setScdHeat(int scdHeat) {
		this.scdHeat = scdHeat;
	}

	public String getModeTimeEject() {
		return modeTimeEject;
	}

	/**
	 * A null argument is kept as is and later prints as null in toString.
	 */
	public void setModeTimeEject(String modeTimeEject) {
		this.modeTimeEject = modeTimeEject;
	}

	public int getEjectTime() {
		return ejectTime;
	}

	public void setEjectTime(int ejectTime) {
		this.ejectTime = ejectTime;
	}

	public int getEjectBean() {
		return ejectBean;
	}

	public void setEjectBean(int ejectBean) {
		this.ejectBean = ejectBean;
	}

	public int getEjectDrum() {
		return ejectDrum;
	}

	public void setEjectDrum(int ejectDrum) {
		this.ejectDrum = ejectDrum;
	}

	public int getEjectHeat() {
		return ejectHeat;
	}

	/**
	 * Like every accessor here, this writes the field directly with no copy and no check.
	 */
	public void setEjectHeat(int ejectHeat) {
		this.ejectHeat = ejectHeat;
	}
	
}
