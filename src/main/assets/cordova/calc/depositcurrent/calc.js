/*
 * Current deposit (活期): interest by the day from the deposit date to the withdrawal date.
 */
function calculate(index, values) {
    Deposit.showByDays(index, values);
}
