/*
 * Holds grid settings in three nested parts: a protection part of staged thresholds and times for
 * voltage and frequency, an active-power part of over-voltage response points, and a
 * reactive-power part with two modes and two four-point tables. The outer object only keeps
 * references to the three parts. Each part is a plain mutable holder of double fields with a
 * getter and setter per field. Nothing here checks, orders or links the values, so a later get
 * returns exactly what was last set.
 */
package com.brivitra.app.bean;

/**
 * All three part references start as null, so a new instance returns null from every getter until
 * the matching setter has run. Code that reads a part must set it first or check for null.
 */
public class AustraliaParams {


    /**
     * Each field holds the part object itself, not a copy of its values.
     */
    private Safety safety;
    private ActivePower activePower;
    private ReactivePower reactivePower;

    /**
     * Returns the stored object. Setting fields on it changes the settings held by this instance.
     */
    public Safety getSafety() {
        return safety;
    }

    /**
     * Stores the passed reference. Later changes made through the caller's reference show up here
     * too, and passing null clears the part.
     */
    public void setSafety(Safety safety) {
        this.safety = safety;
    }

    /**
     * Like getSafety, this returns the live object, so edits through it reach this instance.
     */
    public ActivePower getActivePower() {
        return activePower;
    }

    public void setActivePower(ActivePower activePower) {
        this.activePower = activePower;
    }

    /**
     * Returns null until setReactivePower has been called.
     */
    public ReactivePower getReactivePower() {
        return reactivePower;
    }

    public void setReactivePower(ReactivePower reactivePower) {
        this.reactivePower = reactivePower;
    }

    /**
     * Declared static, so a Safety can be built on its own with new AustraliaParams.Safety() and
     * attached later through setSafety. Every field is a double that starts at 0.0. A stage left
     * unset therefore reads as zero, which cannot be told apart from a stage set to zero on
     * purpose.
     */
    public static class Safety {
        /**
         * Stages are numbered 3, 2, 1, and each stage pairs a value field with a time field that
         * has the same number. A stage is only complete when both fields are set. Nothing in this
         * class ranks the stages or checks that their values rise or fall in any order.
         */
        private double overVProtectValue3;            //过压保护3
        /**
         * Paired with overVProtectValue3 by its suffix. This class fixes no unit and stores the
         * number as given.
         */
        private double overVProtectTime3;
        private double overVProtectValue2;            //过压保护2
        private double overVProtectTime2;
        private double overVProtectValue1;            //过压保护1
        private double overVProtectTime1;

        /**
         * Mirrors the over-voltage block above: the same numbering 3 to 1 and the same value/time
         * pairing. Stage n here matches stage n there only by name.
         */
        private double backVProtectValue3;            //欠压保护3
        private double backVProtectTime3;
        private double backVProtectValue2;            //欠压保护2
        private double backVProtectTime2;
        private double backVProtectValue1;            //欠压保护1
        private double backVProtectTime1;


        /**
         * A single value/time pair with no stage number, unlike the staged groups around it.
         */
        private double tenMinOverVValue;         //10分钟过压
        private double tenMinOverVTime;

        /**
         * A return value has no matching time field. Nothing ties it to the protection thresholds,
         * so it may be set above or below them without error.
         */
        private double overVReturnValue;   //过压恢复
        /**
         * The under-voltage return value, stored independently of overVReturnValue and of the
         * backV stages.
         */
        private double backVReturnValue;

        /**
         * Frequency stages reuse the same pattern as the voltage ones: numbers 3 to 1, each with a
         * value and a time.
         */
        private double overFProtectValue3;            //过频保护3
        private double overFProtectTime3;
        private double overFProtectValue2;            //过频保护2
        private double overFProtectTime2;
        private double overFProtectValue1;            //过频保护1
        private double overFProtectTime1;

        /**
         * Under-frequency stages follow the over-frequency layout. Value n pairs with time n.
         */
        private double backFProtectValue3;            //欠频保护3
        private double backFProtectTime3;
        private double backFProtectValue2;            //欠频保护2
        private double backFProtectTime2;
        private double backFProtectValue1;            //欠频保护1
        private double backFProtectTime1;

        /**
         * Every accessor in Safety is a direct field read or write. Negative, zero, NaN or
         * infinite values are stored and returned unchanged.
         */
        public double getOverVProtectValue3() {
            return overVProtectValue3;
        }

        public void setOverVProtectValue3(double overVProtectValue3) {
            this.overVProtectValue3 = overVProtectValue3;
        }

        public double getOverVProtectTime3() {
            return overVProtectTime3;
        }

        public void setOverVProtectTime3(double overVProtectTime3) {
            this.overVProtectTime3 = overVProtectTime3;
        }

        public double getOverVProtectValue2() {
            return overVProtectValue2;
        }

        public void setOverVProtectValue2(double overVProtectValue2) {
            this.overVProtectValue2 = overVProtectValue2;
        }

        public double getOverVProtectTime2() {
            return overVProtectTime2;
        }

        public void setOverVProtectTime2(double overVProtectTime2) {
            this.overVProtectTime2 = overVProtectTime2;
        }

        public double getOverVProtectValue1() {
            return overVProtectValue1;
        }

        public void setOverVProtectValue1(double overVProtectValue1) {
            this.overVProtectValue1 = overVProtectValue1;
        }

        public double getOverVProtectTime1() {
            return overVProtectTime1;
        }

        public void setOverVProtectTime1(double overVProtectTime1) {
            this.overVProtectTime1 = overVProtectTime1;
        }

        public double getBackVProtectValue3() {
            return backVProtectValue3;
        }

        public void setBackVProtectValue3(double backVProtectValue3) {
            this.backVProtectValue3 = backVProtectValue3;
        }

        public double getBackVProtectTime3() {
            return backVProtectTime3;
        }

        public void setBackVProtectTime3(double backVProtectTime3) {
            this.backVProtectTime3 = backVProtectTime3;
        }

        public double getBackVProtectValue2() {
            return backVProtectValue2;
        }

        public void setBackVProtectValue2(double backVProtectValue2) {
            this.backVProtectValue2 = backVProtectValue2;
        }

        public double getBackVProtectTime2() {
            return backVProtectTime2;
        }

        public void setBackVProtectTime2(double backVProtectTime2) {
            this.backVProtectTime2 = backVProtectTime2;
        }

        public double getBackVProtectValue1() {
            return backVProtectValue1;
        }

        public void setBackVProtectValue1(double backVProtectValue1) {
            this.backVProtectValue1 = backVProtectValue1;
        }

        public double getBackVProtectTime1() {
            return backVProtectTime1;
        }

        public void setBackVProtectTime1(double backVProtectTime1) {
            this.backVProtectTime1 = backVProtectTime1;
        }

        /**
         * Accessor names repeat the field names exactly. The JavaBeans convention pairs a getter
         * and setter through this name, so renaming one side alone breaks the pair.
         */
        public double getTenMinOverVValue() {
            return tenMinOverVValue;
        }

        public void setTenMinOverVValue(double tenMinOverVValue) {
            this.tenMinOverVValue = tenMinOverVValue;
        }

        public double getTenMinOverVTime() {
            return tenMinOverVTime;
        }

        public void setTenMinOverVTime(double tenMinOverVTime) {
            this.tenMinOverVTime = tenMinOverVTime;
        }

        /**
         * Returns 0.0 when never set, the same as the other Safety fields.
         */
        public double getOverVReturnValue() {
            return overVReturnValue;
        }

        public void setOverVReturnValue(double overVReturnValue) {
            this.overVReturnValue = overVReturnValue;
        }

        public double getBackVReturnValue() {
            return backVReturnValue;
        }

        public void setBackVReturnValue(double backVReturnValue) {
            this.backVReturnValue = backVReturnValue;
        }

        public double getOverFProtectValue3() {
            return overFProtectValue3;
        }

        public void setOverFProtectValue3(double overFProtectValue3) {
            this.overFProtectValue3 = overFProtectValue3;
        }

        public double getOverFProtectTime3() {
            return overFProtectTime3;
        }

        public void setOverFProtectTime3(double overFProtectTime3) {
            this.overFProtectTime3 = overFProtectTime3;
        }

        public double getOverFProtectValue2() {
            return overFProtectValue2;
        }

        public void setOverFProtectValue2(double overFProtectValue2) {
            this.overFProtectValue2 = overFProtectValue2;
        }

        public double getOverFProtectTime2() {
            return overFProtectTime2;
        }

        public void setOverFProtectTime2(double overFProtectTime2) {
            this.overFProtectTime2 = overFProtectTime2;
        }

        public double getOverFProtectValue1() {
            return overFProtectValue1;
        }

        public void setOverFProtectValue1(double overFProtectValue1) {
            this.overFProtectValue1 = overFProtectValue1;
        }

        public double getOverFProtectTime1() {
            return overFProtectTime1;
        }

        public void setOverFProtectTime1(double overFProtectTime1) {
            this.overFProtectTime1 = overFProtectTime1;
        }

        public double getBackFProtectValue3() {
            return backFProtectValue3;
        }

        public void setBackFProtectValue3(double backFProtectValue3) {
            this.backFProtectValue3 = backFProtectValue3;
        }

        public double getBackFProtectTime3() {
            return backFProtectTime3;
        }

        public void setBackFProtectTime3(double backFProtectTime3) {
            this.backFProtectTime3 = backFProtectTime3;
        }

        public double getBackFProtectValue2() {
            return backFProtectValue2;
        }

        public void setBackFProtectValue2(double backFProtectValue2) {
            this.backFProtectValue2 = backFProtectValue2;
        }

        public double getBackFProtectTime2() {
            return backFProtectTime2;
        }

        public void setBackFProtectTime2(double backFProtectTime2) {
            this.backFProtectTime2 = backFProtectTime2;
        }

        public double getBackFProtectValue1() {
            return backFProtectValue1;
        }

        public void setBackFProtectValue1(double backFProtectValue1) {
            this.backFProtectValue1 = backFProtectValue1;
        }

        public double getBackFProtectTime1() {
            return backFProtectTime1;
        }

        public void setBackFProtectTime1(double backFProtectTime1) {
            this.backFProtectTime1 = backFProtectTime1;
        }
    }




    /**
     * Holds one over-voltage response: three points, start, end and return, each given as a V and
     * a P value, plus a mode, a rate, a slope and two delays. All eleven fields are doubles that
     * default to 0.0. The class is static, so it can be created without an outer instance.
     */
    public static class ActivePower {
        /**
         * The mode is a double. An integer code such as 1 set here reads back as 1.0, so compare
         * it or cast it with that in mind.
         */
        private double overVMode;
        /**
         * StartV/StartP, EndV/EndP and ReturnV/ReturnP form three (V, P) points. Each point needs
         * both of its fields set, and nothing checks that the start and end points differ or
         * follow any order.
         */
        private double overVStartV;
        private double overVStartP;
        private double overVEndV;
        private double overVEndP;
        private double overVReturnV;
        private double overVReturnP;
        /**
         * Rate and slope are stored separately and are not worked out from the points. For
         * example, start (250, 100) and end (260, 20) would imply a change of 8 P per V, since
         * (100 - 20) / (260 - 250) = 8, yet overVSlope keeps whatever value was last set.
         */
        private double overVRate;
        /**
         * overVDelay and overVRestoreDelay are two independent settings. Setting one does not
         * change the other.
         */
        private double overVDelay;
        private double overVRestoreDelay;
        private double overVSlope;

        /**
         * Like the Safety accessors, every ActivePower getter and setter reads or writes its field
         * directly, with no check.
         */
        public double getOverVMode() {
            return overVMode;
        }

        public void setOverVMode(double overVMode) {
            this.overVMode = overVMode;
        }

        public double getOverVStartV() {
            return overVStartV;
        }

        public void setOverVStartV(double overVStartV) {
            this.overVStartV = overVStartV;
        }

        public double getOverVStartP() {
            return overVStartP;
        }

        public void setOverVStartP(double overVStartP) {
            this.overVStartP = overVStartP;
        }

        public double getOverVEndV() {
            return overVEndV;
        }

        public void setOverVEndV(double overVEndV) {
            this.overVEndV = overVEndV;
        }

        public double getOverVEndP() {
            return overVEndP;
        }

        public void setOverVEndP(double overVEndP) {
            this.overVEndP = overVEndP;
        }

        public double getOverVReturnV() {
            return overVReturnV;
        }

        public void setOverVReturnV(double overVReturnV) {
            this.overVReturnV = overVReturnV;
        }

        public double getOverVReturnP() {
            return overVReturnP;
        }

        public void setOverVReturnP(double overVReturnP) {
            this.overVReturnP = overVReturnP;
        }

        public double getOverVRate() {
            return overVRate;
        }

        public void setOverVRate(double overVRate) {
            this.overVRate = overVRate;
        }

        public double getOverVDelay() {
            return overVDelay;
        }

        public void setOverVDelay(double overVDelay) {
            this.overVDelay = overVDelay;
        }

        public double getOverVRestoreDelay() {
            return overVRestoreDelay;
        }

        public void setOverVRestoreDelay(double overVRestoreDelay) {
            this.overVRestoreDelay = overVRestoreDelay;
        }

        public double getOverVSlope() {
            return overVSlope;
        }

        public void setOverVSlope(double overVSlope) {
            this.overVSlope = overVSlope;
        }
    }

    /**
     * Holds controlMode, timeConstant and factorP, a four-point activeP/cos table, lockIn/lockOut
     * and keep1/keep2, and a qu section: qModeValue, quMaxValue and four U/Q points. All 25 fields
     * are doubles that default to 0.0.
     */
    public static class ReactivePower {
        /**
         * controlMode and qModeValue are two separate mode fields. This class does not tie them
         * together, so setting one leaves the other as it was.
         */
        private double controlMode;
        private double timeConstant;
        private double factorP;
        /**
         * activeP1 to activeP4 pair with cos1 to cos4 by number into four points. An unset point
         * reads as (0.0, 0.0), the same as a point set to zero on purpose, and nothing checks the
         * order of the points.
         */
        private double activeP1;
        private double cos1;
        private double activeP2;
        private double cos2;
        private double activeP3;
        private double cos3;
        private double activeP4;
        private double cos4;
        /**
         * lockIn and lockOut are stored independently. Nothing checks which one is larger.
         */
        private double lockIn;
        private double lockOut;
        /**
         * keep1 and keep2 are held and returned as given, with no link to any other field.
         */
        private double keep1;
        private double keep2;

        private double qModeValue;
        /**
         * quMaxValue is not applied to the Q points. A quQPoint larger than quMaxValue is still
         * stored unchanged.
         */
        private double quMaxValue;
        /**
         * quUPoint1 to quUPoint4 pair with quQPoint1 to quQPoint4 by number into four (U, Q)
         * points, in the same way as the activeP/cos table. Their order is not checked.
         */
        private double quUPoint1;
        private double quQPoint1;
        private double quUPoint2;
        private double quQPoint2;
        private double quUPoint3;
        private double quQPoint3;
        private double quUPoint4;
        private double quQPoint4;

        /**
         * Like the other parts, every ReactivePower accessor is a plain field read or write.
         */
        public double getControlMode() {
            return controlMode;
        }

        public void setControlMode(double controlMode) {
            this.controlMode = controlMode;
        }

        public double getTimeConstant() {
            return timeConstant;
        }

        public void setTimeConstant(double timeConstant) {
            this.timeConstant = timeConstant;
        }

        public double getFactorP() {
            return factorP;
        }

        public void setFactorP(double factorP) {
            this.factorP = factorP;
        }

        public double getActiveP1() {
            return activeP1;
        }

        public void setActiveP1(double activeP1) {
            this.activeP1 = activeP1;
        }

        public double getCos1() {
            return cos1;
        }

        public void setCos1(double cos1) {
            this.cos1 = cos1;
        }

        public double getActiveP2() {
            return activeP2;
        }

        public void setActiveP2(double activeP2) {
            this.activeP2 = activeP2;
        }

        public double getCos2() {
            return cos2;
        }

        public void setCos2(double cos2) {
            this.cos2 = cos2;
        }

        public double getActiveP3() {
            return activeP3;
        }

        public void setActiveP3(double activeP3) {
            this.activeP3 = activeP3;
        }

        public double getCos3() {
            return cos3;
        }

        public void setCos3(double cos3) {
            this.cos3 = cos3;
        }

        public double getActiveP4() {
            return activeP4;
        }

        public void setActiveP4(double activeP4) {
            this.activeP4 = activeP4;
        }

        public double getCos4() {
            return cos4;
        }

        public void setCos4(double cos4) {
            this.cos4 = cos4;
        }

        public double getLockIn() {
            return lockIn;
        }

        public void setLockIn(double lockIn) {
            this.lockIn = lockIn;
        }

        public double getLockOut() {
            return lockOut;
        }

        public void setLockOut(double lockOut) {
            this.lockOut = lockOut;
        }

        public double getKeep1() {
            return keep1;
        }

        public void setKeep1(double keep1) {
            this.keep1 = keep1;
        }

        public double getKeep2() {
            return keep2;
        }

        public void setKeep2(double keep2) {
            this.keep2 = keep2;
        }

        /**
         * The lower-case q after get and set matches the field name qModeValue. Both methods must
         * keep this same spelling, because bean naming pairs a getter with a setter through the
         * text after the prefix.
         */
        public double getqModeValue() {
            return qModeValue;
        }

        public void setqModeValue(double qModeValue) {
            this.qModeValue = qModeValue;
        }

        public double getQuMaxValue() {
            return quMaxValue;
        }

        public void setQuMaxValue(double quMaxValue) {
            this.quMaxValue = quMaxValue;
        }

        public double getQuUPoint1() {
            return quUPoint1;
        }

        public void setQuUPoint1(double quUPoint1) {
            this.quUPoint1 = quUPoint1;
        }

        public double getQuQPoint1() {
            return quQPoint1;
        }

        public void setQuQPoint1(double quQPoint1) {
            this.quQPoint1 = quQPoint1;
        }

        public double getQuUPoint2() {
            return quUPoint2;
        }

        public void setQuUPoint2(double quUPoint2) {
            this.quUPoint2 = quUPoint2;
        }

        public double getQuQPoint2() {
            return quQPoint2;
        }

        public void setQuQPoint2(double quQPoint2) {
            this.quQPoint2 = quQPoint2;
        }

        public double getQuUPoint3() {
            return quUPoint3;
        }

        public void setQuUPoint3(double quUPoint3) {
            this.quUPoint3 = quUPoint3;
        }

        public double getQuQPoint3() {
            return quQPoint3;
        }

        public void setQuQPoint3(double quQPoint3) {
            this.quQPoint3 = quQPoint3;
        }

        public double getQuUPoint4() {
            return quUPoint4;
        }

        public void setQuUPoint4(double quUPoint4) {
            this.quUPoint4 = quUPoint4;
        }

        public double getQuQPoint4() {
            return quQPoint4;
        }

        public void setQuQPoint4(double quQPoint4) {
            this.quQPoint4 = quQPoint4;
        }
    }


}
