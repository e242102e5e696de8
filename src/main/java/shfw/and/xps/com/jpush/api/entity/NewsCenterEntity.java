/*
 * Serializable news-center item with the same seven string fields as the home news item (id,
 * title, title image URL, content, creation date, source, abstract), each with a plain getter and
 * setter.
 */
package shfw.and.xps.com.jpush.api.entity;

import java.io.Serializable;

public class NewsCenterEntity implements Serializable {
	/**
	 * "Id"//主键
	 * "Title"//主题
	 * "TitleImageUrl"//大图标
	 * "Content"//内容
	 * "CreateDate"//创建时间
	 * "From"//来源
	 * "Abstract"//摘要
	 */
	private String Id = "", Title = "", TitleImageUrl = "", Content = "", CreateDate = "", From = "", Abstract = "";

	/**
	 * Prints each field in single quotes; fields never set show as '' because they default to
	 * empty strings, not null.
	 */
	@Override
	public String toString() {
		return "NewsCenterEntity{" +
				"Id='" + Id + '\'' +
				", Title='" + Title + '\'' +
				", TitleImageUrl='" + TitleImageUrl + '\'' +
				", Content='" + Content + '\'' +
				", CreateDate='" + CreateDate + '\'' +
				", From='" + From + '\'' +
				", Abstract='" + Abstract + '\'' +
				'}';
	}

	public void setAbstract(String anAbstract) {
		Abstract = anAbstract;
	}

	public String getAbstract() {
		return Abstract;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getContent() {
		return Content;
	}

	/**
	 * Stored verbatim as a string; nothing here checks or converts its format.
	 */
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setFrom(String from) {
		From = from;
	}

	public String getFrom() {
		return From;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getId() {
		return Id;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitleImageUrl(String titleImageUrl) {
		TitleImageUrl = titleImageUrl;
	}

	public String getTitleImageUrl() {
		return TitleImageUrl;
	}
}
