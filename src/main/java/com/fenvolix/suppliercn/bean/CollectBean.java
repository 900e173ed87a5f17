/*
 * Declares a bean that adds no fields or methods to BaseBean.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class CollectBean extends BaseBean {
}
