/*
 * Chinese lunar calendar from 1900-01-31 (first day of lunar 1900) to the end of lunar 2100, and
 * the sexagenary cycle. Each lunar year is five hex digits: bit 16 a 30-day leap month, bits 15..4
 * months 1..12 of 30 days (else 29), bits 3..0 the leap month (0: none). Table computed in 2026
 * from the ICU Chinese calendar (ICU 78).
 */
var Lunar = {
    stems: '甲乙丙丁戊己庚辛壬癸',
    branches: '子丑寅卯辰巳午未申酉戌亥',
    animals: '鼠牛虎兔龙蛇马羊猴鸡狗猪',
    table: '04bd804ae00a570054d50d2600d95016554056a009ad0055d204ae00a5b60a4d00d2501d2550b5400d6a018da3095b014977049700a4b01b0b606a5006d401ab5402b6009570052f204970065660d4a00ea5016a9505ad002b60186e3092e01c8d70c9500d4a01d8a60b550056a01a5b4025d0092d00d2b20a9500b55706ca00b5501535504db0025b018573052b00a9a80e95006aa00aea60ab5004b600aae40a570052600f2630d95005b57056a0096d004dd504ad00a4d00d4d40d2500d5580b5400b6a0195a6095b0049b00a9740a4b00b27a06a5006d401ad470ab600957004af504970064b0074a30ea5006b5805ac00ab60096e5092e00c9600d9540d4a00da5007552056a00abb7025d0092d00cab50a9500b4a00bca40ad50055d904ba00a5b015176052700a9300795406aa00ad5005b5204b600a6e60a4f0052600ea650d5200daa0076a3096d004afb04ad00a4d01d0b60d2500d5200dd450b5a0056d0055b2049b00a5770a4b00aa501b25506d200ada014b6309370049f804970064b0168a60ea5006b201a6c40aae0092e00d2e30c9600d5570d4a00da5005d55056a00a6d0055d4092d00a9b80a9500b4a00b6a60ad50055a00aba40a5b0052b00b273069300733706aa00ad5014b5504b600a570054e40d1600e9680d5200daa016aa6056d004ae00a9d40a2d00d1500f2520d520',
    // 0 -> 甲子, 1 -> 乙丑 ... in the cycle of 60
    cycle: function (n) {
        n = (n % 60 + 60) % 60;
        return Lunar.stems.charAt(n % 10) + Lunar.branches.charAt(n % 12);
    },
    // a CalcDate day -> {year, month (1-12), leap, date (1-30)}, or null outside the table
    fromDay: function (day) {
        var offset = day - Date.UTC(1900, 0, 31) / 864e5;
        for (var year = 1900; year <= 2100 && offset >= 0; year++) {
            var info = parseInt(Lunar.table.substr((year - 1900) * 5, 5), 16), leap = info & 15;
            for (var month = 1; month <= 12; month++) {
                for (var second = 0; second < (month == leap ? 2 : 1); second++) {
                    var length = ((second ? info >> 16 : info >> (16 - month)) & 1) ? 30 : 29;
                    if (offset < length) {
                        return {year: year, month: month, leap: second == 1, date: offset + 1};
                    }
                    offset -= length;
                }
            }
        }
        return null;
    }
};
