/*
 * Keeps four tab-name strings and one static selected value, which starts empty and is shared
 * process-wide through static accessors. All fields are public and non-final.
 */
package shfw.and.xps.com.jpush.api.bean;

public class SwitchTab {

    public  static  String  switchtab_homefragment="homefragment";
    public  static  String  switchtab_cardispatch="cardispatch";
    public  static  String  switchtab_subscrib="subscrib";
    public  static  String  switchtab_newscenter="newscenter";

    public  static  String  selected="";

    public static String getSelected() {
        return selected;
    }

    public static void setSelected(String selected) {
        SwitchTab.selected = selected;
    }



}
