package common.cmdline;

import java.util.Properties;

		/**
		 * Command-line option whose value is a Properties object; it overrides the AbstractOption
		 * hooks for value expectation, recording an occurrence and building usage text.
		 */
		public class PropertiesOption extends AbstractOption {
			/**
			 * Documentation text passed in at construction.
			 */
			private String docStr;

			/**
			 * Holds the option's value, typed with the imported java.util.Properties.
			 */
			private Properties value;

			/**
			 * Takes the short and long spellings of the option, a default value and a
			 * documentation string.
			 */
			public PropertiesOption(String shortForm, String longForm,
					Properties defaultValue, String docStr) {
				// Java requires the superclass constructor call to be the first statement, so it
				// runs before anything else here; it registers both forms with the parser.
				super(shortForm, longForm);
				this.docStr = docStr;
				if (defaultValue == null)
					value = new Properties();
				else
					value = defaultValue;
			}

			/**
			 * Overrides the superclass hook that the option parser consults for this option.
			 */
			@Override
			public boolean expectsValue() {
				return true;
			}

			/**
			 * Receives the short form that matched and the argument text that followed it.
			 */
			@Override
			public void recordOccurrence(String shortForm, String arg) {
				int eq = arg.indexOf('=');
				if (eq < 0) {
					invalidValue(shortForm, arg);
					return;
				}
				value.setProperty(arg.substring(0, eq), arg.substring(eq + 1));
			}

			/**
			 * Overrides the superclass usage text for this option.
			 */
			@Override
			public String getUsageString() {
				return makeUsageString("<key>=<value>", docStr, null);
			}
				
			/**
			 * @return Returns the option's value.
			 */
			public Properties getValue() {
				return value;
			}
		}
