/*
 * Integer ids that data binding uses to name bindable variables and properties.
 */
package fm.app.moonbeam;

public class BR {
  public static final int _all = 0;

  public static final int clip = 1;

  public static final int colorScheme = 2;

  public static final int contrastColor = 3;

  public static final int viewModel = 4;
}
