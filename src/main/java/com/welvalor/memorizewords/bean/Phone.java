/*
 * Holds one phone's evaluation data as plain get/set pairs, nested inside Syll and Word. It
 * travels by Java serialization, for example when Word writes its syllables into a Parcel.
 * phoneticInfo is transient, so every serialized copy comes back with it null and it must be set
 * again, while every other field survives.
 */
package com.welvalor.memorizewords.bean;

import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean;

import java.io.Serializable;

/**
 * One phone of a speech evaluation result (read by XmlResultParser), with the letters, colour,
 * score and phonetic the result screens give it, and the phonetic's details once looked up.
 */
public class Phone implements Serializable {
    private String content;
    private String stdSymbol;
    private String spellIpa;
    private String phontice;
    private String ipaAudio;
    private String letter;
    /**
     * Stays 0 until set.
     */
    private float phone_score;
    /**
     * Opaque ARGB colour used until setTextColor replaces it; Word's textColor has the same
     * default.
     */
    private int textColor = 0xFF333333;
    private boolean isClick;
    /**
     * Filled in after the phonetic is looked up, not by the parser that builds the phone.
     */
    private transient WordEsotericaGetPhoneticBean phoneticInfo;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getStdSymbol() { return stdSymbol; }
    public void setStdSymbol(String stdSymbol) { this.stdSymbol = stdSymbol; }
    public String getSpellIpa() { return spellIpa; }
    public void setSpellIpa(String spellIpa) { this.spellIpa = spellIpa; }
    public String getPhontice() { return phontice; }
    public void setPhontice(String phontice) { this.phontice = phontice; }
    public String getIpaAudio() { return ipaAudio; }
    public void setIpaAudio(String ipaAudio) { this.ipaAudio = ipaAudio; }
    public String getLetter() { return letter; }
    public void setLetter(String letter) { this.letter = letter; }
    public float getPhone_score() { return phone_score; }
    public void setPhone_score(float phone_score) { this.phone_score = phone_score; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public WordEsotericaGetPhoneticBean getPhoneticInfo() { return phoneticInfo; }
    public void setPhoneticInfo(WordEsotericaGetPhoneticBean phoneticInfo) { this.phoneticInfo = phoneticInfo; }
    /**
     * The boolean getter and setter take the isClick/setClick form.
     */
    public boolean isClick() { return isClick; }
    public void setClick(boolean click) { isClick = click; }
}
