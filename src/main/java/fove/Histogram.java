/*
 * Holds per-bucket item counts; the constructor copies its array and incBucket returns a changed
 * copy, so public methods never alter an existing instance.
 */
package fove;

import java.util.Arrays;

/* Represent how N items are split among k buckets.
 */
public class Histogram {

	private int[] counts;
	
	public Histogram(int[] counts) {
		for (int count : counts) {
			assert(0 <= count);  // No negative counts
		}
		// Copying keeps later changes to the caller's array out of this histogram.
		this.counts = Arrays.copyOf(counts, counts.length);
	}
	
	public int numBuckets() {
		return counts.length; 
	}
	
	public int getCount(int bucket) {
		return counts[bucket];
	}
	
	/* Returns the multinomial coefficient corresponding to this
	 * histogram configuration.
	 */
	public double multinomialCoefficient(int N) {
		// Builds N!/(c1!...ck!) by multiplying in falling factors of N and dividing by i; N=3,
		// counts [2,1]: 3/1=3, 3*2/2=3, 3*1/1=3.
		double coef = 1.0;
		double binom = N;
		for (int count : counts) {
			for (int i=1; i <= count; i++) {
				coef *= binom;
				binom -= 1.0;
				coef /= i;
			}
			// Requires counts summing to at most N.
			assert(binom >= 0);
		}
		return coef;
	}
	
	@Override
	public String toString() {
		return Arrays.toString(counts);
	}
	
	@Override
	public boolean equals(Object other0) {
		if (!(other0 instanceof Histogram)) {
			return false;
		}
		Histogram other = (Histogram) other0;
		return Arrays.equals(counts, other.counts);
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(counts);
	}

	private void setCount(int bucket, int count) {
		assert(0 <= count);
		counts[bucket] = count;
	}
	
	public Histogram incBucket(int bucket) {
		// Works on a copy; this histogram stays unchanged.
		Histogram other = new Histogram(counts);
		int oldCount = other.getCount(bucket); 
		other.setCount(bucket, oldCount+1);
		return other;
	}

}
