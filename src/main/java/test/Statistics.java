/*
 * Collects the measurements of one inference run in a single shared object and writes them out
 * either as a text report or as one row of a CSV file. setGeneral records the model description
 * first, and engines and the driver then add split times, operation counts, total time and memory
 * through the setters and counters. A CSV row is produced whole by printStatistics, or in two
 * steps: printGeneral writes the leading columns and printSpecifics later appends the rest and
 * ends the line. With the two-step form, a run that fails part-way can still finish its row with
 * an error code. clear resets the measured values between runs.
 */
package test;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Statistics {

    /**
     * Created lazily by getInstance, and every caller then shares this one object, so values
     * written by different classes end up in one report.
     */
    private static Statistics instance = null;

    private String filename;
    private String engine;
    private boolean fojt;
    private int modelSize, domainSize, graphSize, clusterSize, evidenceSize, 
                queryCount, alpha;
    private boolean ondemand;
    private long totalTime;
    private long msgTime;
    /**
     * Phase times in nanoseconds, kept in the order they were added. print labels them t_0, t_1, …
     * by that position, and the CSV output joins them with spaces so they fill a single column.
     */
    private List<Long> splitTimes = new ArrayList<Long>();
    private long mem;
    private long ops = 0;
    /**
     * ops is a total kept apart from these six per-kind counters. addOps and incrOps change only
     * ops, and each incrOpsXX changes only its own counter, so ops is not computed from their sum.
     */
    private long opsSO, opsCC, opsCE, opsPr, opsAb, opsSp;
    
    /**
     * msgTime starts at zero, so the first setMsgTime records its own argument unless addMsgTime
     * was called before it.
     */
    private Statistics() { msgTime = 0; }
    
    public static Statistics getInstance() {
        if (instance == null) {
            instance = new Statistics();
        }
        
        return instance;
    }
    
    public void setGeneral(String filePath, String engine, int modelSize, 
										int domainSize,  int queryCount, 
										int evidenceSize, boolean ondemand)
    {
        // Keeps only the base name: the last "/"-separated segment, cut at its first dot. For
        // example, "models/net.v2.blog" splits to "net.v2.blog" and then to "net".
        String[] parts = filePath.split("/");
        String filename = parts[parts.length-1];
        parts = filename.split("\\.");
        filename = parts[0];
        
        this.filename = filename;
        this.engine = engine;
        // The default engine class "fojt.LiftedJTEngine" used by Test starts with "fojt" and sets
        // the flag, while "jt.JTEngine" would clear it.
        if (engine.startsWith("fojt")) fojt = true;
        else fojt = false;
        this.modelSize = modelSize;
        this.domainSize = domainSize;
        this.queryCount = queryCount;
        this.evidenceSize = evidenceSize;
        // alpha is reset to -1 here, so a run that never calls setAlpha reports -1 in the alpha
        // column.
        this.alpha = -1;
        this.ondemand = ondemand;
    }
    
    public boolean isFojt() { return fojt; }
    
    public void setAlpha(int alpha) { this.alpha = alpha; }
    
    public void setMem(long mem) { this.mem = mem; }
    
    /**
     * Appends three entries in argument order, so they take the next three t_ indices after any
     * split times already recorded.
     */
    public void setJtreeTimes(long tjt, long tm, long tjq) {
        splitTimes.add(tjt);
        splitTimes.add(tm);
        splitTimes.add(tjq);
    }
    
    public void addSplitTime(long time) {
        splitTimes.add(time);
    }
    
    /**
     * Zeroes the measured values and empties splitTimes. fojt and ondemand keep their values until
     * the next setGeneral, and alpha becomes 0 rather than the -1 that setGeneral sets.
     */
    public void clear() {
        this.filename = "";
        this.engine = "";
        this.modelSize = 0;
        this.domainSize = 0;
        this.graphSize = 0;
        this.clusterSize = 0;
        this.evidenceSize = 0;
        this.queryCount = 0;
        this.alpha = 0;
        this.totalTime = 0;
        this.mem = 0;
        this.splitTimes.clear();
        this.msgTime = 0;
        this.ops = 0;
        this.opsSO = 0;
        this.opsCC = 0;
        this.opsCE = 0;
        this.opsPr = 0;
        this.opsAb = 0;
        this.opsSp = 0;
    }
    
    public void setTotalTime(long time) {
        this.totalTime = time;
    }
    
    public void setJtreeValues(int gs, int cs) {
        this.graphSize = gs;
        this.clusterSize = cs;
    }
    
    public void addOps(long ops) { this.ops += ops; }
    
    public void incrOps() {this.ops++;}
    
    public void incrOpsSO() {opsSO++; }
    
    public void incrOpsCC() {opsCC++; }
    
    public void incrOpsCE() {opsCE++; }
    
    public void incrOpsPr() {opsPr++; }
    
    public void incrOpsAb() {opsAb++; }
    
    public void incrOpsSp() {opsSp++; }
    
    
    /**
     * Builds a tab-separated, human-readable report and writes it in one println.
     */
    public void print(PrintStream out) {
        StringBuilder sb = new StringBuilder();
        sb.append("engine\t");
        sb.append(engine);
        sb.append("\nname\t");
	sb.append(filename);
        sb.append("\n|G|\t");
	sb.append(modelSize);
        sb.append("\n|gr|\t");
	sb.append(domainSize);
        sb.append("\n|Q|\t");
        sb.append(queryCount);
        sb.append("\n|E|\t");
        sb.append(evidenceSize);
        sb.append("\nsize\t");
        sb.append(graphSize);
        sb.append("\nwidth\t");
        sb.append(clusterSize);
        sb.append("\nSplit times");
        sb.append("\n");
        int i = 0;
        for (Long t : splitTimes) {
            sb.append("t_");
            sb.append(i + "");
            sb.append("\t");
            i++;
            sb.append(t);
	    sb.append(" ns\t");
            // Integer division truncates, so 2,500,000 ns prints as 2 ms.
            sb.append(t / 1000000);
            sb.append(" ms\n");
        }
        sb.append("t_total\t");
        sb.append(totalTime);
	sb.append(" ns\t");
        sb.append(totalTime / 1000000);
        sb.append(" ms\nmem\t");
        sb.append(mem);
	sb.append(" B\t");
        // Also truncating: 1536 B prints as 1 kB.
        sb.append(mem / 1024L);
        sb.append(" kB\n");
        // The first line names the operation fields and the second gives their values in the form
        // total=SO,CC,CE,Pr,Ab,Sp.
        sb.append("VE ops\ttot=SO,CC,CE,Pr,Ab,Sp\n");
        sb.append("VE ops\t");
        sb.append(ops); sb.append("=");
        sb.append(opsSO); sb.append(",");
        sb.append(opsCC); sb.append(",");
        sb.append(opsCE); sb.append(",");
        sb.append(opsPr); sb.append(",");
        sb.append(opsAb); sb.append(",");
        sb.append(opsSp);
        out.println(sb.toString());
    }
    
    /**
     * Starts a CSV row in <filename>_stats.csv. The row ends with a trailing comma and no newline,
     * so printSpecifics must be called afterwards to add the columns from alpha to error.
     */
    public void printGeneral(String filename, boolean append) {
        try {
            File file = new File(filename + "_stats.csv");
            // When the file does not exist yet, append is forced off so the header is written
            // first. With append false on an existing file, FileWriter truncates it and a fresh
            // header is written.
            if (!file.exists()) append = false;
            FileWriter fw = new FileWriter(filename + "_stats.csv", append);
            PrintWriter pw = new PrintWriter(fw);
            
            StringBuilder sb = new StringBuilder();
            if (!append) {
                sb.append("engine,name,Gsize,|gr(G)|,|Q|,|E|,");
                sb.append("ondmnd,alpha,");
                sb.append("|jt|,|pcl|,");
                sb.append("split_ts,");
                sb.append("total_t,");
                sb.append("mem,");
                sb.append("ops,so,cc,ce,pr,ab,sp,");
                // The header names all 21 columns, including those that printSpecifics supplies
                // later.
                sb.append("error\n");
            }
            sb.append(engine); sb.append(",");
            sb.append(this.filename); sb.append(",");
            sb.append(modelSize); sb.append(",");
            sb.append(domainSize); sb.append(",");
            sb.append(queryCount); sb.append(",");
            sb.append(evidenceSize); sb.append(",");
            sb.append(ondemand); sb.append(",");
            
            pw.print(sb.toString());
            pw.close();
        }
        catch (IOException e) {
            System.err.println("Error during writing statistics.");
            e.printStackTrace();
        }
    }
    
    /**
     * Always appends, never writes a header, and starts at the alpha column, so it relies on the
     * file ending with a row begun by printGeneral. The err argument fills the last column.
     */
    public void printSpecifics(String filename, int err){
        try {
            FileWriter fw = new FileWriter(filename + "_stats.csv", true);
            PrintWriter pw = new PrintWriter(fw);
            
            StringBuilder sb = new StringBuilder();
            sb.append(alpha); sb.append(",");
            sb.append(graphSize); sb.append(",");
            sb.append(clusterSize); sb.append(",");
            boolean first = true;
            // first suppresses the leading space, so times 5, 7 and 9 become "5 7 9" in one CSV
            // field; an empty list leaves the field empty.
            for (Long l : splitTimes) {
                if (!first) sb.append(" ");
                if (first) first = false;
                sb.append(l);
            }
            sb.append(",");
            sb.append(totalTime); sb.append(",");
            sb.append(mem); sb.append(",");
            sb.append(ops); sb.append(",");
            sb.append(opsSO); sb.append(",");
            sb.append(opsCC); sb.append(",");
            sb.append(opsCE); sb.append(",");
            sb.append(opsPr); sb.append(",");
            sb.append(opsAb); sb.append(",");
            sb.append(opsSp); sb.append(",");
            sb.append(err);
            
            pw.println(sb.toString());
            pw.close();
        }
        catch (IOException e) {
            System.err.println("Error during writing statistics.");
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the complete 21-column row in one call, matching the combined output of printGeneral
     * and printSpecifics, and uses the same rule for the header.
     */
    public void printStatistics(String filename, boolean append, int err) {
	try {
            File file = new File(filename + "_stats.csv");
            if (!file.exists()) append = false;
            FileWriter fw = new FileWriter(filename + "_stats.csv", append);
            PrintWriter pw = new PrintWriter(fw);
            
            StringBuilder sb = new StringBuilder();
            if (!append) {
                sb.append("engine,name,Gsize,|gr(G)|,|Q|,|E|,");
                sb.append("ondmnd,alpha,");
                sb.append("|jt|,|pcl|,");
                sb.append("split_ts,");
                sb.append("total_t,");
                sb.append("mem,");
                sb.append("ops,so,cc,ce,pr,ab,sp,");
                sb.append("error\n");
            }
            sb.append(engine); sb.append(",");
            sb.append(this.filename); sb.append(",");
            sb.append(modelSize); sb.append(",");
            sb.append(domainSize); sb.append(",");
            sb.append(queryCount); sb.append(",");
            sb.append(evidenceSize); sb.append(",");
            sb.append(ondemand); sb.append(",");
            sb.append(alpha); sb.append(",");
            sb.append(graphSize); sb.append(",");
            sb.append(clusterSize); sb.append(",");
            boolean first = true;
            for (Long l : splitTimes) {
                if (!first) sb.append(" ");
                if (first) first = false;
                sb.append(l);
            }
            sb.append(",");
            sb.append(totalTime); sb.append(",");
            sb.append(mem); sb.append(",");
            sb.append(ops); sb.append(",");
            sb.append(opsSO); sb.append(",");
            sb.append(opsCC); sb.append(",");
            sb.append(opsCE); sb.append(",");
            sb.append(opsPr); sb.append(",");
            sb.append(opsAb); sb.append(",");
            sb.append(opsSp); sb.append(",");
            sb.append(err);
            
            pw.println(sb.toString());
            pw.close();
	}
	catch (IOException e) {
            System.err.println("Error during writing statistics.");
            e.printStackTrace();
        }
    }
    
    /**
     * addMsgTime accumulates partial message times, and setMsgTime then turns them into a single
     * split entry.
     */
    public void addMsgTime(long mt) { msgTime += mt; }
    public void setMsgTime(long t) { 
        // The accumulated sum takes precedence over t. After addMsgTime(5) and addMsgTime(7),
        // setMsgTime(100) adds 12; a following setMsgTime(100) adds 100, because the sum was reset
        // to zero.
        if (msgTime != 0) splitTimes.add(msgTime);
        else splitTimes.add(t);
        msgTime = 0;
    }
}
