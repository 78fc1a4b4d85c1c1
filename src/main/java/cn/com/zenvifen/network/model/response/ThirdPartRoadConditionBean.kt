/*
 * Nests a road-condition reply as code, then data, then a list of entries, each with optional
 * coordinates, texts, image links and a URL; nearly every reference field is nullable.
 */
package cn.com.zenvifen.network.model.response

class ThirdPartRoadConditionBean(
    val code: Int,
    val data: DataBean?
) {
    class DataBean(val list: List<RoadInfoBean>?) {
        class RoadInfoBean(
            val poi: PoiBean?,
            val title: String?,
            val subtitle: String?,
            val icon: String?,
            val banner: String?,
            val url: String?
        ) {
            class PoiBean(
                val lat: Double,
                val lng: Double
            )
        }
    }
}
