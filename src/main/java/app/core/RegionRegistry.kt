/*
 * Holds a fixed table of regions and a map keyed by each region's regionCode, so a code string can
 * be turned into its EkeyRegion. The list is built once, when the object is first accessed, and
 * the map is derived from it right after. findByCode only reads that map, so callers share the
 * same instances and nothing changes after startup.
 */
package app.core

object RegionRegistry {
    /**
     * Every entry passes three strings to EkeyRegion, with the region name in the middle. The
     * order here is the order callers see when they iterate. It is not strictly alphabetical, for
     * example Курская область comes before the Карачаево and Кабардино entries, so anything that
     * needs sorted names must sort them itself.
     */
    val regions: List<EkeyRegion> = listOf(
        EkeyRegion("81", "г. Москва", "77"),
        EkeyRegion("82", "г. Санкт-Петербург", "78"),
        EkeyRegion("26", "Алтайский край", "22"),
        EkeyRegion("32", "Амурская область", "28"),
        EkeyRegion("33", "Архангельская область", "29"),
        EkeyRegion("34", "Астраханская область", "30"),
        EkeyRegion("35", "Белгородская область", "31"),
        EkeyRegion("36", "Брянская область", "32"),
        EkeyRegion("37", "Владимирская область", "33"),
        EkeyRegion("38", "Волгоградская область", "34"),
        EkeyRegion("39", "Вологодская область", "35"),
        EkeyRegion("40", "Воронежская область", "36"),
        EkeyRegion("83", "Еврейская автономная область", "79"),
        EkeyRegion("79", "Забайкальский край", "75"),
        EkeyRegion("41", "Ивановская область", "37"),
        EkeyRegion("42", "Иркутская область", "38"),
        EkeyRegion("50", "Курская область", "46"),
        EkeyRegion("13", "Карачаево-Черкесская Республика", "09"),
        EkeyRegion("11", "Кабардино-Балкарская Республика", "07"),
        EkeyRegion("27", "Краснодарский край", "23"),
        EkeyRegion("28", "Красноярский край", "24"),
        EkeyRegion("43", "Калининградская область", "39"),
        EkeyRegion("44", "Калужская область", "40"),
        EkeyRegion("45", "Камчатский край", "41"),
        EkeyRegion("46", "Кемеровская область", "42"),
        EkeyRegion("47", "Кировская область", "43"),
        EkeyRegion("48", "Костромская область", "44"),
        EkeyRegion("49", "Курганская область", "45"),
        EkeyRegion("51", "Ленинградская область", "47"),
        EkeyRegion("52", "Липецкая область", "48"),
        EkeyRegion("53", "Магаданская область", "49"),
        EkeyRegion("54", "Московская область", "50"),
        EkeyRegion("55", "Мурманская область", "51"),
        EkeyRegion("56", "Нижегородская область", "52"),
        EkeyRegion("57", "Новгородская область", "53"),
        EkeyRegion("58", "Новосибирская область", "54"),
        EkeyRegion("84", "Ненецкий автономный округ", "83"),
        EkeyRegion("59", "Омская область", "55"),
        EkeyRegion("60", "Оренбургская область", "56"),
        EkeyRegion("61", "Орловская область", "57"),
        EkeyRegion("29", "Приморский край", "25"),
        EkeyRegion("62", "Пензенская область", "58"),
        EkeyRegion("63", "Пермский край", "59"),
        EkeyRegion("64", "Псковская область", "60"),
        EkeyRegion("65", "Ростовская область", "61"),
        EkeyRegion("66", "Рязанская область", "62"),
        EkeyRegion("5", "Республика Адыгея (Адыгея)", "01"),
        EkeyRegion("8", "Республика Алтай", "04"),
        EkeyRegion("6", "Республика Башкортостан", "02"),
        EkeyRegion("7", "Республика Бурятия", "03"),
        EkeyRegion("9", "Республика Дагестан", "05"),
        EkeyRegion("10", "Республика Ингушетия", "06"),
        EkeyRegion("12", "Республика Калмыкия", "08"),
        EkeyRegion("14", "Республика Карелия", "10"),
        EkeyRegion("15", "Республика Коми", "11"),
        EkeyRegion("10065", "Республика Крым", "91"),
        EkeyRegion("16", "Республика Марий Эл", "12"),
        EkeyRegion("17", "Республика Мордовия", "13"),
        EkeyRegion("18", "Республика Саха (Якутия)", "14"),
        EkeyRegion("19", "Республика Северная Осетия – Алания", "15"),
        EkeyRegion("20", "Республика Татарстан", "16"),
        EkeyRegion("21", "Республика Тыва", "17"),
        EkeyRegion("23", "Республика Хакасия", "19"),
        EkeyRegion("67", "Самарская область", "63"),
        EkeyRegion("68", "Саратовская область", "64"),
        EkeyRegion("69", "Сахалинская область", "65"),
        EkeyRegion("70", "Свердловская область", "66"),
        EkeyRegion("10064", "Севастополь", "92"),
        EkeyRegion("71", "Смоленская область", "67"),
        EkeyRegion("30", "Ставропольский край", "26"),
        EkeyRegion("72", "Тамбовская область", "68"),
        EkeyRegion("73", "Тверская область", "69"),
        EkeyRegion("74", "Томская область", "70"),
        EkeyRegion("75", "Тульская область", "71"),
        EkeyRegion("76", "Тюменская область", "72"),
        EkeyRegion("22", "Удмуртская Республика", "18"),
        EkeyRegion("77", "Ульяновская область", "73"),
        EkeyRegion("31", "Хабаровский край", "27"),
        EkeyRegion("85", "Ханты-Мансийский автономный округ – Югра", "86"),
        EkeyRegion("78", "Челябинская область", "74"),
        EkeyRegion("24", "Чеченская Республика", "20"),
        EkeyRegion("25", "Чувашская Республика – Чувашия", "21"),
        EkeyRegion("86", "Чукотский автономный округ", "87"),
        EkeyRegion("87", "Ямало-Ненецкий автономный округ", "89"),
        EkeyRegion("80", "Ярославская область", "76"),
        EkeyRegion("88", "Иные территории, включая, г. Байконур", "99")
    )

    /**
     * This must stay below regions, because Kotlin runs property initializers in declaration
     * order; if it moved above, associateBy would read regions before it is assigned. associateBy
     * keeps insertion order, and if two entries ever share a regionCode, the later entry silently
     * replaces the earlier one.
     */
    val regionsByCode = regions.associateBy { it.regionCode }

    /**
     * Returns null for any code not present as a key, so callers must handle a missing region
     * rather than expect an exception.
     */
    fun findByCode(code: String): EkeyRegion? {
        // This is an exact string match on the key, with no trimming or number parsing, so "9" and
        // "09" are different keys and a code with surrounding spaces finds nothing.
        return regionsByCode[code]
    }
}
