/*
 * Pregnancy dating in CalcDate day numbers. Ovulation, and so conception, falls 14 days before the
 * next period; Naegele's rule (280 days from the last period of a 28-day cycle) puts the due date
 * 266 days after it.
 */
var Pregnant = {
    ovulation: function (lastPeriod, cycle) {
        return lastPeriod + cycle - 14;
    },
    due: function (lastPeriod, cycle) {
        return Pregnant.ovulation(lastPeriod, cycle) + 266;
    }
};
