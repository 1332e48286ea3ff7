/*
 * Energy rules of the sport calculators, in kcal.
 */
var Sport = {
    // basal metabolic rate a day: the Mifflin-St Jeor equation (1990), weight kg, height cm, age years
    basal: function (sex, weight, height, age) {
        return 10 * weight + 6.25 * height - 5 * age + (sex == 'male' ? 5 : -161);
    },
    // energy of an activity: MET (2011 Compendium of Physical Activities) x weight kg x hours
    energy: function (met, weight, minutes) {
        return met * weight * minutes / 60;
    }
};
