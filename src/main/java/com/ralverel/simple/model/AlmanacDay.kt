package com.ralverel.simple.model

/**
 * 黄历一日数据：农历、干支、宜忌、方位与神煞，字段名与接口一致
 */
data class AlmanacDay(
    val nnian: String?,
    val nyue: String?,
    val nri: String?,
    val YLWEEKNOY: String?,
    val xingqi: String?,
    val YEARGANZHI: String?,
    val ganzhiyue: String?,
    val ganzhiri: String?,
    val yi: String?,
    val ji: String?,
    val xiangchong: String?,
    val xingzuo: String?,
    val JIEQICN: String?,
    val liuyao: String?,
    val zhixing: String?,
    val DAYPOSITIONCAI: String?,
    val DAYPOSITIONFU: String?,
    val DAYPOSITIONXI: String?,
    val DAYPOSITIONYANGGUI: String?,
    val DAYJISHEN: String?,
    val taishen: String?,
    val DAYXIONGSHA: String?,
    val DAYTIANSHEN: String?,
    val DAYTIANSHENLUCK: String?
)
