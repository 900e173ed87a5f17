/*
 * Adds no fields or methods; all of its members come from BaseBean.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class SelectServiceBean extends BaseBean {
}
