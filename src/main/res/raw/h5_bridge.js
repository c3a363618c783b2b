// Script the web container injects into its pages.
