/*
 * Runnable that stores Helper.process's output for its input; setResult and getResult share the
 * object's lock, so other threads read null until run stores a value.
 */
package io.yunba.android.internal;

final class ValueTask
implements Runnable
{
  public ValueTask(String input)
  {
    this.input = input;
  }
  
  private synchronized void setResult(String value)
  {
    this.result = value;
  }
  
  public final synchronized String getResult()
  {
    return this.result;
  }
  
  // Failures are ignored; the result then stays null.
  public final void run()
  {
    try
    {
      setResult(Helper.process(this.input));
    }
    catch (Exception e) {}
  }
  
  private String  result;
  private String  input;
}
