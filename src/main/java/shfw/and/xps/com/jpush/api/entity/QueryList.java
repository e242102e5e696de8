/*
 * Declares an empty class with no fields or methods.
 */
package shfw.and.xps.com.jpush.api.entity;

public class QueryList {
}
