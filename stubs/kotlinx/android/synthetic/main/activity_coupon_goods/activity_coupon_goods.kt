// Stands in for the removed kotlin-android-extensions synthetic accessors of layout activity_coupon_goods:
// each property looks its view up by id, as the compiler plugin's generated getters did.
package kotlinx.android.synthetic.main.activity_coupon_goods

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.view.widget.EmptyHintView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.ydCouponGoodsEmpty get() = findViewById<EmptyHintView>(R.id.ydCouponGoodsEmpty)
val Activity.ydCouponGoodsRv get() = findViewById<RecyclerView>(R.id.ydCouponGoodsRv)
val Activity.ydCouponRefresh get() = findViewById<SmartRefreshLayout>(R.id.ydCouponRefresh)
val Activity.ydCouponTopContent get() = findViewById<TextView>(R.id.ydCouponTopContent)
val Activity.ydCouponTopTime get() = findViewById<TextView>(R.id.ydCouponTopTime)
