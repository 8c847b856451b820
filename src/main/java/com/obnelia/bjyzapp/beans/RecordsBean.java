package com.obnelia.bjyzapp.beans;

import java.io.Serializable;

/**
 * One entry of ServiceOrderDetailBean.records. Serializable because that bean is.
 */
public class RecordsBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
