/*
 * Turns a timestamp string into 14 bytes by table lookup: each of the string's 14 digits selects,
 * by its value, one byte from the group at the same position. The groups are built once per
 * instance from hex text and are not changed afterwards; bad input yields null and a printed
 * message instead of an exception.
 */
package wy.android.vm.vmailib.util

class HexDataManager {
    private val dataGroups: MutableList<ByteArray> = mutableListOf()

    /**
     * Fourteen groups of ten bytes, so every digit value 0-9 has an entry and group i serves digit
     * i.
     */
    init {
        // 初始化 14 组数据，每组 10 个字节
        val rawData = listOf(
            listOf("4A", "5F", "3C", "7E", "6D", "20", "45", "52", "3F", "29"), // 0组
            listOf("2B", "6C", "3C", "7E", "6D", "20", "45", "52", "3F", "29"), // 1组
            listOf("5F", "3C", "7E", "6D", "20", "45", "52", "3F", "29", "5B"), // 2组
            listOf("3C", "7E", "6D", "20", "45", "52", "3F", "29", "5B", "4C"), // 3组
            listOf("7E", "6D", "20", "45", "52", "3F", "29", "5B", "4C", "7A"), // 4组
            listOf("6D", "20", "45", "52", "3F", "29", "5B", "4C", "7A", "2D"), // 5组
            listOf("20", "45", "52", "3F", "29", "5B", "4C", "7A", "2D", "36"), // 6组
            listOf("45", "52", "3F", "29", "5B", "4C", "7A", "2D", "36", "5D"), // 7组
            listOf("52", "3F", "29", "5B", "4C", "7A", "2D", "36", "5D", "2B"), // 8组
            listOf("3F", "29", "5B", "4C", "7A", "2D", "36", "5D", "2B", "6E"), // 9组
            listOf("29", "5B", "4C", "7A", "2D", "36", "5D", "2B", "6E", "3A"), // 10组
            listOf("5B", "4C", "7A", "2D", "36", "5D", "2B", "6E", "3A", "4E"), // 11组
            listOf("4C", "7A", "2D", "36", "5D", "2B", "6E", "3A", "4E", "2C"), // 12组
            listOf("7A", "2D", "36", "5D", "2B", "6E", "3A", "4E", "2C", "5E")  // 13组
        )

        // 将每组数据转换为 ByteArray
        rawData.forEach { group ->
            dataGroups.add(group.map { it.toInt(16).toByte() }.toByteArray())
        }
    }

    fun generateAuthData(timeString: String): ByteArray? {
        // 提取时间字符串中的数字
        val timeDigits = timeString.filter { it.isDigit() }.map { it.digitToInt() }

        // 校验时间字符串
        if (timeDigits.size != 14) {
            println("Error: 时间字符串需要包含至少14个数字")
            return null
        }

        // 存储结果
        val result = ByteArray(14)

        // 对每个时间数字，从对应的组中提取一个字节
        for (i in 0 until 14) {
            val group = dataGroups.getOrNull(i) ?: run {
                println("Error: 无效的组索引 $i")
                return null
            }

            val index = timeDigits[i]
            if (index >= group.size) {
                println("Error: 组 ${i + 1} 的数据长度不足（请求索引: $index）")
                return null
            }
            // E.g. a digit 7 in position 3 stores group 3's byte at index 7 into result[3].
            result[i] = group[index]
        }

        return result
    }
}
