package com.welvalor.memorizewords.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One syllable of an evaluated word: its score and its phones.
 */
public class Syll implements Serializable {
    private float syll_score;
    private ArrayList<Phone> phones;

    public float getSyll_score() { return syll_score; }
    public void setSyll_score(float syll_score) { this.syll_score = syll_score; }
    public ArrayList<Phone> getPhones() { return phones; }
    public void setPhones(ArrayList<Phone> phones) { this.phones = phones; }
}
