/*
 * Collects metrics for one inference run in a single shared object and writes them as a text
 * report. Callers record model sizes with setGeneral, timings with setJtreeTimes, setTotalTime,
 * addSplitTime and the message-time setters, and counts with the incr and add methods. print then
 * formats all of it. setGeneral must run before print, because print calls engine.equals and would
 * throw a NullPointerException on a null engine.
 */
package src.test;

import java.util.ArrayList;

import java.util.List;
import java.io.PrintStream;

public class Statistics {
  /**
   * Created eagerly when the class loads, so every getInstance caller reads and writes this same
   * state.
   */
  private static Statistics instance = new Statistics();
  
  private String filename;
  private String engine;
  private boolean fojt;
  private int modelSize;
  private int domainSize;
  private int graphSize;
  private int clusterSize;
  private int evidenceSize;
  private int queryCount;
  
  private int alpha;
  private boolean ondemand;
  private long totalTime;
  private long msgTime;
  /**
   * Holds one entry per recorded splitting phase, and print writes each one when fojt is set.
   */
  private List<Long> splitTimes;
  private long mem;
  private long ops;
  
  private long opsSO;
  private long opsCC;
  private long opsCE;
  private long opsPr;
  private long opsAb;
  private long opsSp;
  
  /**
   * splitTimes starts as an empty list so the add methods never need a null check.
   */
  private Statistics(){
    this.splitTimes = new ArrayList<Long>();
  }
  
  public static Statistics getInstance(){
    return instance;
  }
  
  public void setGeneral(String filename, String engine, int modelSize, int domainSize,
      int graphSize, int clusterSize, boolean fojt){
    this.filename = filename;
    this.engine = engine;
    this.modelSize = modelSize;
    this.domainSize = domainSize;
    this.graphSize = graphSize;
    this.clusterSize = clusterSize;
    this.fojt = fojt;
  }
  
  public boolean isFojt(){
    return fojt;
  }
  
  public void setAlpha(int alpha){
    this.alpha = alpha;
  }
  
  public void setMem(long mem){
    this.mem = mem;
  }
  
  /**
   * totalTime and msgTime are overwritten while splitTime is appended, so repeated calls keep only
   * the last total and message time but every split time.
   */
  public void setJtreeTimes(long totalTime, long msgTime, long splitTime){
    this.totalTime = totalTime;
    this.msgTime = msgTime;
    this.splitTimes.add(splitTime);
  }
  
  public void addSplitTime(long splitTime){
    this.splitTimes.add(splitTime);
  }
  
  /**
   * Only filename, engine and the split times are reset; sizes, times and all operation counters
   * carry over into the next report. print needs setGeneral again after this, since engine is
   * null.
   */
  public void clear(){
    this.filename = null;
    this.engine = null;
    this.splitTimes = new ArrayList<Long>();
  }
  
  public void setTotalTime(long totalTime){
    this.totalTime = totalTime;
  }
  
  public void setJtreeValues(int clusterSize, int evidenceSize){
    this.clusterSize = clusterSize;
    this.evidenceSize = evidenceSize;
  }
  
  public void addOps(long n){
    this.ops += n;
  }
  
  public void incrOps(){
    this.ops++;
  }
  
  public void incrOpsSO(){this.opsSO++;}
  public void incrOpsCC(){this.opsCC++;}
  public void incrOpsCE(){this.opsCE++;}
  public void incrOpsPr(){this.opsPr++;}
  public void incrOpsAb(){this.opsAb++;}
  public void incrOpsSp(){this.opsSp++;}
  
  public void printGeneral(String filename, boolean append){
  }
  
  public void printSpecifics(String filename, int err){
  }
  
  public void printStatistics(String filename, boolean append, int err){
  }
  
  /**
   * For example, engine "jtree" with fojt false prints only the engine and file line, with no size
   * line and no cluster line.
   */
  public void print(PrintStream stream){
    stream.print(engine);
    stream.print(": Model loaded from " + filename);
    if ((engine.equals("jtree") && fojt) || engine.equals("lw") || engine.equals("rs")
        || engine.equals("gibbs") || engine.equals("mh")) {
      stream.print(", size: " + modelSize + " statements, " + domainSize + " variables, "
          + graphSize + " ground RVs");
    }
    stream.println();

    if (engine.equals("jtree") && fojt) {
      stream.println("Done constructing the join tree with " + clusterSize + " clusters");
    }

    if (engine.equals("fovel")) {
      stream.println("Fovel cluster size: " + clusterSize);
      stream.println("Number of evidence: " + evidenceSize);
    }

    // With fojt set and no split times recorded, msgTime is printed under the same splitting label
    // instead. With fojt unset, no splitting line is printed at all.
    if (splitTimes != null && !splitTimes.isEmpty() && fojt) {
      for (long st : splitTimes) {
        stream.println("Schedule Splitting Time = " + st + " ms ");
      }
    } else if (fojt) {
      stream.println("Schedule Splitting Time = " + msgTime + " ms ");
    }
    stream.println(engine + " time = " + totalTime + " ms ");
    
    // The breakdown appears only when the sampling-step total is nonzero, so calling only
    // incrOpsSp leaves ops at 0 and hides the Split count.
    if(ops != 0){
      stream.println("Operations (Sampling step): " + ops);
      stream.println("Operations (Sample Object): " + opsSO);
      stream.println("Operations (Create Cluster): " + opsCC);
      stream.println("Operations (Count Evidence): " + opsCE);
      stream.println("Operations (Prune): " + opsPr);
      stream.println("Operations (Absorb): " + opsAb);
      stream.println("Operations (Split): " + opsSp);
    }
  }

  /**
   * Adds to the running message time, whereas setMsgTime replaces it.
   */
  public void addMsgTime(long time) {
    this.msgTime += time;
  }

  public void setMsgTime(long msgTime) {
    this.msgTime = msgTime;
  }
}
