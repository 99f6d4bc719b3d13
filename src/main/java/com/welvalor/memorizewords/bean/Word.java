/*
 * Carries one evaluated word between screens as a Parcelable, with its syllables and their phones
 * nested inside. A Parcel is read back by position. So writeToParcel and the Parcel constructor
 * must handle content, total_score, textColor and sylls in the same order. A new field must go in
 * at the same place in both.
 */
package com.welvalor.memorizewords.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One word of an evaluated sentence: its text, score and syllables, and the colour it is shown in.
 */
public class Word implements Parcelable {
    private String content;
    private float total_score;
    private int textColor = 0xFF333333;
    private ArrayList<Syll> sylls;

    public Word() {
    }

    /**
     * readSerializable returns a plain Serializable, so the cast to the list is unchecked.
     */
    @SuppressWarnings("unchecked")
    protected Word(Parcel in) {
        content = in.readString();
        total_score = in.readFloat();
        textColor = in.readInt();
        // The list goes through Java serialization, so Syll and Phone must stay Serializable. A
        // null list is written and read back as null.
        sylls = (ArrayList<Syll>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeFloat(total_score);
        dest.writeInt(textColor);
        dest.writeSerializable(sylls);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds a Word; newArray serves typed-array reads.
     */
    public static final Creator<Word> CREATOR = new Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel in) {
            return new Word(in);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public float getTotal_score() { return total_score; }
    public void setTotal_score(float total_score) { this.total_score = total_score; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public ArrayList<Syll> getSylls() { return sylls; }
    public void setSylls(ArrayList<Syll> sylls) { this.sylls = sylls; }
}
