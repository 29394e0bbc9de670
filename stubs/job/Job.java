// Stand-in for kotlinx.coroutines' Job under another name; joined to w4.h0_2 (launch returns one).
package job;

public class Job extends w4.h0_2 {
    public Job(w4.h0_2 parent) {
        super(parent);
    }
}
