// Stand-in for kotlinx.coroutines' Dispatchers under another name; joined to w4.C_2.
package coroutines;

public class Dispatchers extends w4.C_2 {
    public static final scheduling.DefaultScheduler DEFAULT = (scheduling.DefaultScheduler) D4.d_2.c;
}
