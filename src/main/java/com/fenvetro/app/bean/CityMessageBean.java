/*
 * Describes one city's ownership state as seen by the current viewer: the chatelain's avatar, name
 * and user code, the city partner's avatar and name, a price, and five flags. The flags are
 * independent primitive booleans, so every combination can be set, and each reads false until its
 * setter runs.
 */
package com.fenvetro.app.bean;

public class CityMessageBean {
    private String chatelainAvatar;
    private String chatelainName;
    private String chatelainUserCode;
    private String cityPartnerAvatar;
    private String cityPartnerName;
    /**
     * displayPrice and price are set separately; nothing here keeps price non-null when
     * displayPrice is true.
     */
    private boolean displayPrice;
    private boolean haveTerritory;
    /**
     * Field names carry the is prefix, so the accessors become getIsCityPartner and
     * getIsHaveChatelain; renaming a field means renaming its accessors to match.
     */
    private boolean isCityPartner;
    private boolean isHaveChatelain;
    /**
     * myChatelain is stored apart from chatelainUserCode; nothing here compares that code with the
     * current user to derive it.
     */
    private boolean myChatelain;
    private String price;

    public String getChatelainAvatar() {
        return chatelainAvatar;
    }

    public void setChatelainAvatar(String chatelainAvatar) {
        this.chatelainAvatar = chatelainAvatar;
    }

    public String getChatelainName() {
        return chatelainName;
    }

    public void setChatelainName(String chatelainName) {
        this.chatelainName = chatelainName;
    }

    public String getChatelainUserCode() {
        return chatelainUserCode;
    }

    public void setChatelainUserCode(String chatelainUserCode) {
        this.chatelainUserCode = chatelainUserCode;
    }

    public String getCityPartnerAvatar() {
        return cityPartnerAvatar;
    }

    public void setCityPartnerAvatar(String cityPartnerAvatar) {
        this.cityPartnerAvatar = cityPartnerAvatar;
    }

    public String getCityPartnerName() {
        return cityPartnerName;
    }

    public void setCityPartnerName(String cityPartnerName) {
        this.cityPartnerName = cityPartnerName;
    }

    public boolean getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(boolean displayPrice) {
        this.displayPrice = displayPrice;
    }

    public boolean getHaveTerritory() {
        return haveTerritory;
    }

    public void setHaveTerritory(boolean haveTerritory) {
        this.haveTerritory = haveTerritory;
    }

    public boolean getIsCityPartner() {
        return isCityPartner;
    }

    public void setIsCityPartner(boolean isCityPartner) {
        this.isCityPartner = isCityPartner;
    }

    public boolean getIsHaveChatelain() {
        return isHaveChatelain;
    }

    public void setIsHaveChatelain(boolean isHaveChatelain) {
        this.isHaveChatelain = isHaveChatelain;
    }

    public boolean getMyChatelain() {
        return myChatelain;
    }

    public void setMyChatelain(boolean myChatelain) {
        this.myChatelain = myChatelain;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
