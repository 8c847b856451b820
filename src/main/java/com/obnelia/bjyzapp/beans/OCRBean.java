/*
 * Holds a parsed recognition result as nested objects: result_list carries entries, and each
 * entry's data holds an id-card number and a name as strings. Reaching a name therefore means
 * going through result_list, then one entry, then its data, and any level may be null when the
 * source lacks it.
 */
package com.obnelia.bjyzapp.beans;

import java.util.List;

public class OCRBean {
	private List<ResultListBean> result_list;
	public List<ResultListBean> getResult_list() {
		return result_list;
	}
	public void setResult_list(List<ResultListBean> result_list) {
		this.result_list = result_list;
	}

	public static class ResultListBean {
		private DataBean data;
		public DataBean getData() {
			return data;
		}
		public void setData(DataBean data) {
			this.data = data;
		}

		public static class DataBean {
			private String id;//身份证号
			private String name;//姓名
			public String getId() {
				return id;
			}
			public void setId(String id) {
				this.id = id;
			}
			public String getName() {
				return name;
			}
			public void setName(String name) {
				this.name = name;
			}
		}
	}
}
