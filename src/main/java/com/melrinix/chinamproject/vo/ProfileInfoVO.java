package com.melrinix.chinamproject.vo;

/**
 * { PROFILE DATA INFO }
 */
public class ProfileInfoVO {
	
	/**
	 * Kept as a String even though the comment calls it a number, so it sorts and compares as text
	 * ("10" comes before "9").
	 */
	private String proNum;		// 프로파일 넘버
	private String virKey;
	private String profileName;			// 프로파일 명
	private String memo;		// 프로필 메모
	private String time;
	private String userId;		// 프로화일 업로드 유저
	private String nation;

	/**
	 * A plain int, not a boolean. Any nonzero meaning is decided by callers, and the default is 0.
	 */
	private int newProfile;
	/**
	 * No range is enforced, so callers must keep the rating within what their display expects.
	 */
	private int star;	// 별점
	private int money;
	private int download;	// 다운로드 수
	


	/**
	 * Preheat has its own pair. Its power field is named ph1_heat, unlike the _hp fields of the
	 * numbered steps, so code that builds accessor names from a pattern must treat it separately.
	 */
	private int ph1_temp;	// Preheat 선가열 온도
	private int ph1_heat;	//Preheat 제어 값
	/**
	 * Steps 1 to 6 each have rp temp and hp plus hd temp and hp, in the same order. A step that is
	 * never set keeps 0 in all four fields, which cannot be told apart from a real 0.
	 */
	private int rp1_temp;	//Roasting phase 1 선가열 온도. 제어 온도
	private int rp1_hp;	//Roasting phase 1 화력 레벨설정
	private int hd1_temp;	//Heat drying 1 제어 온도 도달을 위한 설정값
	private int hd1_hp;	//Heat drying 1 건조화력 설정
	private int rp2_temp;	//Roasting phase 2 제어 온도
	private int rp2_hp;	//Roasting phase 2 화력 레벨설정
	private int hd2_temp;	//Heat drying 2 제어 온도 도달을 위한 설정값
	private int hd2_hp;	//Heat drying 2 건조화력 설정
	private int rp3_temp;	//Roasting phase 3 제어 온도
	private int rp3_hp;	//Roasting phase 3 화력 레벨설정
	private int hd3_temp;	//Heat drying 3 제어 온도 도달을 위한 설정값
	private int hd3_hp;	//Heat drying 3 건조화력 설정
	private int rp4_temp;	//Roasting phase 4 제어 온도
	private int rp4_hp;	//Roasting phase 4 화력 레벨설정
	private int hd4_temp;	//Heat drying 4 제어 온도 도달을 위한 설정값
	private int hd4_hp;	//Heat drying 4 건조화력 설정
	private int rp5_temp;	//Roasting phase 5 제어 온도
	private int rp5_hp;	//Roasting phase 5 화력 레벨설정
	private int hd5_temp;	//Heat drying 5 제어 온도 도달을 위한 설정값
	private int hd5_hp;	//Heat drying 5 건조화력 설정
	private int rp6_temp;	//Roasting phase 6 제어 온도
	private int rp6_hp;	//Roasting phase 6 화력 레벨설정
	private int hd6_temp;	//Heat drying 6 제어 온도 도달을 위한 설정값
	private int hd6_hp;	//Heat drying 6 건조화력 설정
	
	
	@Override
	public String toString() {
		return "ProfileInfoVO [proNum=" + proNum + ", virKey=" + virKey
				+ ", profileName=" + profileName + ", memo=" + memo + ", time=" + time
				+ ", userId=" + userId + ", nation=" + nation
				+ ", newProfile=" + newProfile + ", star=" + star
				+ ", money=" + money + ", download=" + download
				+ ", ph1_temp=" + ph1_temp + ", ph1_heat=" + ph1_heat
				+ ", rp1_temp=" + rp1_temp + ", rp1_hp=" + rp1_hp
				+ ", hd1_temp=" + hd1_temp + ", hd1_hp=" + hd1_hp
				+ ", rp2_temp=" + rp2_temp + ", rp2_hp=" + rp2_hp
				+ ", hd2_temp=" + hd2_temp + ", hd2_hp=" + hd2_hp 
				+ ", rp3_temp=" + rp3_temp + ", rp3_hp=" + rp3_hp
				+ ", hd3_temp=" + hd3_temp + ", hd3_hp=" + hd3_hp
				+ ", rp4_temp=" + rp4_temp + ", rp4_hp=" + rp4_hp
				+ ", hd4_temp=" + hd4_temp + ", hd4_hp=" + hd4_hp
				+ ", rp5_temp=" + rp5_temp + ", rp5_hp=" + rp5_hp
				+ ", hd5_temp=" + hd5_temp + ", hd5_hp=" + hd5_hp
				+ ", rp6_temp=" + rp6_temp + ", rp6_hp=" + rp6_hp
				+ ", hd6_temp=" + hd6_temp + ", hd6_hp=" + hd6_hp + "]";
	}





	public String getProNum() {
		return proNum;
	}


	/**
	 * Stored without parsing or trimming, so equality checks elsewhere see exactly the text given
	 * here.
	 */
	public void setProNum(String proNum) {
		this.proNum = proNum;
	}


	public String getVirKey() {
		return virKey;
	}


	public void setVirKey(String virKey) {
		this.virKey = virKey;
	}


	public String getProfileName() {
		return profileName;
	}


	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}


	public String getMemo() {
		return memo;
	}


	public void setMemo(String memo) {
		this.memo = memo;
	}


	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNation() {
		return nation;
	}


	public void setNation(String nation) {
		this.nation = nation;
	}


	public int getNewProfile() {
		return newProfile;
	}


	public void setNewProfile(int newProfile) {
		this.newProfile = newProfile;
	}


	public int getStar() {
		return star;
	}


	public void setStar(int star) {
		this.star = star;
	}


	public int getMoney() {
		return money;
	}


	public void setMoney(int money) {
		this.money = money;
	}


	public int getDownload() {
		return download;
	}


	public void setDownload(int download) {
		this.download = download;
	}


	public int getPh1_temp() {
		return ph1_temp;
	}


	/**
	 * These setters store raw ints with no bounds. A temperature or power level that is negative
	 * or too large is kept and passed on as is.
	 */
	public void setPh1_temp(int ph1_temp) {
		this.ph1_temp = ph1_temp;
	}


	public int getPh1_heat() {
		return ph1_heat;
	}


	public void setPh1_heat(int ph1_heat) {
		this.ph1_heat = ph1_heat;
	}


	public int getRp1_temp() {
		return rp1_temp;
	}


	public void setRp1_temp(int rp1_temp) {
		this.rp1_temp = rp1_temp;
	}


	public int getRp1_hp() {
		return rp1_hp;
	}


	public void setRp1_hp(int rp1_hp) {
		this.rp1_hp = rp1_hp;
	}


	public int getHd1_temp() {
		return hd1_temp;
	}


	public void setHd1_temp(int hd1_temp) {
		this.hd1_temp = hd1_temp;
	}


	public int getHd1_hp() {
		return hd1_hp;
	}


	public void setHd1_hp(int hd1_hp) {
		this.hd1_hp = hd1_hp;
	}


	public int getRp2_temp() {
		return rp2_temp;
	}


	public void setRp2_temp(int rp2_temp) {
		this.rp2_temp = rp2_temp;
	}


	public int getRp2_hp() {
		return rp2_hp;
	}


	public void setRp2_hp(int rp2_hp) {
		this.rp2_hp = rp2_hp;
	}


	public int getHd2_temp() {
		return hd2_temp;
	}


	public void setHd2_temp(int hd2_temp) {
		this.hd2_temp = hd2_temp;
	}


	public int getHd2_hp() {
		return hd2_hp;
	}


	public void setHd2_hp(int hd2_hp) {
		this.hd2_hp = hd2_hp;
	}


	public int getRp3_temp() {
		return rp3_temp;
	}


	public void setRp3_temp(int rp3_temp) {
		this.rp3_temp = rp3_temp;
	}


	public int getRp3_hp() {
		return rp3_hp;
	}


	public void setRp3_hp(int rp3_hp) {
		this.rp3_hp = rp3_hp;
	}


	public int getHd3_temp() {
		return hd3_temp;
	}


	public void setHd3_temp(int hd3_temp) {
		this.hd3_temp = hd3_temp;
	}


	public int getHd3_hp() {
		return hd3_hp;
	}


	public void setHd3_hp(int hd3_hp) {
		this.hd3_hp = hd3_hp;
	}


	public int getRp4_temp() {
		return rp4_temp;
	}


	public void setRp4_temp(int rp4_temp) {
		this.rp4_temp = rp4_temp;
	}


	public int getRp4_hp() {
		return rp4_hp;
	}


	public void setRp4_hp(int rp4_hp) {
		this.rp4_hp = rp4_hp;
	}


	public int getHd4_temp() {
		return hd4_temp;
	}


	public void setHd4_temp(int hd4_temp) {
		this.hd4_temp = hd4_temp;
	}


	public int getHd4_hp() {
		return hd4_hp;
	}


	public void setHd4_hp(int hd4_hp) {
		this.hd4_hp = hd4_hp;
	}


	public int getRp5_temp() {
		return rp5_temp;
	}


	public void setRp5_temp(int rp5_temp) {
		this.rp5_temp = rp5_temp;
	}


	public int getRp5_hp() {
		return rp5_hp;
	}


	public void setRp5_hp(int rp5_hp) {
		this.rp5_hp = rp5_hp;
	}


	public int getHd5_temp() {
		return hd5_temp;
	}


	public void setHd5_temp(int hd5_temp) {
		this.hd5_temp = hd5_temp;
	}


	public int getHd5_hp() {
		return hd5_hp;
	}


	public void setHd5_hp(int hd5_hp) {
		this.hd5_hp = hd5_hp;
	}


	public int getRp6_temp() {
		return rp6_temp;
	}


	public void setRp6_temp(int rp6_temp) {
		this.rp6_temp = rp6_temp;
	}


	public int getRp6_hp() {
		return rp6_hp;
	}


	public void setRp6_hp(int rp6_hp) {
		this.rp6_hp = rp6_hp;
	}


	public int getHd6_temp() {
		return hd6_temp;
	}


	public void setHd6_temp(int hd6_temp) {
		this.hd6_temp = hd6_temp;
	}


	public int getHd6_hp() {
		return hd6_hp;
	}


	public void setHd6_hp(int hd6_hp) {
		this.hd6_hp = hd6_hp;
	}

}
