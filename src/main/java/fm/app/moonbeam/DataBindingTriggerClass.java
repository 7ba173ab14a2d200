/*
 * An empty public class with no fields, methods or declared constructors.
 */
package fm.app.moonbeam;

public class DataBindingTriggerClass { }
