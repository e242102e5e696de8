/*
 * Holds one tip. Id, Title and CreateData start as empty strings, so getTitle and getCreateData
 * return null only after a setter stored null; Id and Tip have setters only.
 */
package shfw.and.xps.com.jpush.api.entity;

/**
 * 温馨提示
 */
public class TipsEntity {
	private String Id = "", Title = "", CreateData = "";
	private int Tip;

	public void setId(String id) {
		Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getCreateData() {
		return CreateData;
	}

	public void setCreateData(String createData) {
		CreateData = createData;
	}

	public void setTip(int tip) {
		Tip = tip;
	}
}
