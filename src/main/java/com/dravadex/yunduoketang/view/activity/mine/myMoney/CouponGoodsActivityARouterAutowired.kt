/*
 * Fills CouponGoodsActivity's route fields from its launching intent when ARouter injects it.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravadex.yunduoketang.view.activity.mine.myMoney.bean.CouponTopDetailBean

/**

Injects the ARouter autowired parameters of CouponGoodsActivity.

 */
class `CouponGoodsActivity$$ARouter$$Autowired` : ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		var substitute = target as CouponGoodsActivity
		// The extra must be present and of this type, because a missing value fails the non-null
		// cast.
		substitute.couponBean = substitute.intent.getSerializableExtra("couponBean") as CouponTopDetailBean
		
		// The current field value, 0, serves as the default, so a missing extra leaves indexPage
		// unchanged.
		substitute.indexPage = substitute.intent.getIntExtra("indexPage", substitute.indexPage)
		
	}
}
