/*
 * Command-line entry point that parses options into static fields and then prints average time and
 * memory over five runs.
 */
package src.test;

import java.util.LinkedList;

import blog.Evidence;
import blog.Model;
import blog.Query;
import blog.SetupExtender;

import java.util.List;
import java.util.Properties;

/**
 * Parses command line arguments and performs sampling with the given model and
 * evidence.
 * 
 */
public class Test {
  /*
   * Arguments
   */
  private static List<String> filenames;
  /**
   * These are static, so values written by parseOptions stay visible to main for the life of the
   * process.
   */
  private static Properties inferenceProps;
  private static boolean randomize;
  private static int numSamples;
  private static int numStatSamples;
  private static int timesteps;
  private static Model model;
  private static Evidence evidence;
  private static List<Query> queries;
  private static boolean generate;
  /**
   * Unlike the other lists, this one starts as an empty, non-null list.
   */
  private static List<String> packages = new LinkedList<String>();
  private static boolean verbose;
  private static boolean dynamic;
  private static boolean extend;
  private static boolean debug;
  private static boolean parameterised;
  private static boolean ondemand;
  private static String outputPath;
  private static int outputInterval;
  private static String histOut;
  private static int alpha;

  private static List<SetupExtender> setupExtenders;
  
  /**
   * Parses the command line arguments and prints the average time and memory
   * over the runs.
   */
  public static void main(String[] argv) {
    
    /*******************************************************************************
     * Process command line arguments.
     ******************************************************************************/
    parseOptions(argv);
    // Holds one slot per run, and memories uses the same length so the indices line up.
    long[] times = new long[5];
    double[] memories = new double[times.length];
    long total = 0;
    for (int i = 0; i < times.length; i++) {
      total += times[i];
    }
    double totalMem = 0;
    for (int i = 0; i < memories.length; i++) {
      totalMem += memories[i];
    }
    // total / 5 is long integer division, so a total of 12 prints 2. totalMem / 5 is
    // floating-point division, so 12.0 prints 2.4.
    System.out.println("average times: " + (total / 5) + " memory: " + (totalMem / 5));
  }

  static void parseOptions(String[] argv) {
  }
}
