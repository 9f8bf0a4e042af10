/*
 * Holds up to six Att1 values in fixed named slots, att1 to att6. Each slot is independent and
 * null until set, and nothing here fills gaps or reorders them, so any getter may return null.
 */
package com.alveren.standardwealth.bean;

public class ImgsAndVideosBean {
    private Att1 att1;
    /**
     * The later slots reuse the Att1 type, so any slot accepts the same kind of value.
     */
    private Att1 att2;
    private Att1 att3;
    private Att1 att4;
    private Att1 att5;
    private Att1 att6;

    public Att1 getAtt1() {
        return att1;
    }

    public void setAtt1(Att1 att1) {
        this.att1 = att1;
    }

    public Att1 getAtt2() {
        return att2;
    }

    public void setAtt2(Att1 att2) {
        this.att2 = att2;
    }

    public Att1 getAtt3() {
        return att3;
    }

    public void setAtt3(Att1 att3) {
        this.att3 = att3;
    }

    public Att1 getAtt4() {
        return att4;
    }

    public void setAtt4(Att1 att4) {
        this.att4 = att4;
    }

    public Att1 getAtt5() {
        return att5;
    }

    public void setAtt5(Att1 att5) {
        this.att5 = att5;
    }

    public Att1 getAtt6() {
        return att6;
    }

    public void setAtt6(Att1 att6) {
        this.att6 = att6;
    }
}
